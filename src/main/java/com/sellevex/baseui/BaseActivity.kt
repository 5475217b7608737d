/*
 * A base activity that runs a fixed start-up sequence, asks for required runtime permissions and
 * can hide the system bars. onCreate calls initActivity before super.onCreate, then bind, which
 * sets the layout and listeners, then initUi. On resume, if any permission in
 * permissionRequiredNeeded is missing, the request is launched once per instance. A denial either
 * finishes the activity or, when no rationale should be shown, passes a result launcher to a
 * subclass hook. When fullScreen is set, the bars are hidden again each time the window regains
 * focus.
 */
package com.sellevex.baseui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class BaseActivity : AppCompatActivity(), IViewBase {
    override var toast: Toast? = null
    protected open fun onNoShowRequestPermissionRationaleDenied(launcher: ActivityResultLauncher<Intent>) {
    }
    open var hideNotificationBarInFullScreen = true
    open var hideNavigationBarInFullScreen = true
    open var fullScreen = false
    override val activity: BaseActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so anything it sets up is in place before the framework
        // creation and before bind sets the content view.
        initActivity()

        super.onCreate(savedInstanceState)

        bind()
        initUi()
    }


    /**
     * This calls only the AppCompatActivity creation and skips initActivity, bind and initUi.
     */
    fun baseOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The intent is built from the application context, and by default the current activity is
     * closed after the start.
     */
    fun <T> openApp(classParam: Class<T>, finish: Boolean = true) {
        val intent = Intent(application, classParam)
        startActivity(intent)
        if (finish) {
            finish()
        }
    }

    open fun initActivity() {}
    /**
     * Up navigation goes through onBackPressed, so any override of back handling also applies to
     * the toolbar Up button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    open fun bind() {
        // A layout of 0 means no content view is set, but setListeners still runs.
        if (layout != 0) setContentView(layout)
        setListeners()
    }

    open fun setListeners() {}
    open fun initUi() {}
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the last tracked toast keeps it from staying on screen after the activity is
        // gone.
        if (toast != null) toast!!.cancel()
    }

    fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
                this,
                permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * An empty list means nothing is requested, because getAllGrantedPermission returns true for
     * an empty list.
     */
    protected open var permissionRequiredNeeded: List<String> = emptyList()
    private var permissionRequiredAsked = false
    /**
     * This returns true for an empty map.
     */
    protected fun isAllGranted(granted: Map<String, Boolean>): Boolean {
        for ((_, value) in granted) {
            if (!value) {
                return false
            }
        }
        return true
    }

    /**
     * The result itself is ignored. After returning from whatever screen a subclass starts with
     * this launcher, the permissions are checked again, and the activity finishes if any are still
     * missing.
     */
    protected val configurationPermissionsRequiredLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        if (!getAllGrantedPermission(permissionRequiredNeeded)) finish()
    }
    private val requestPermissionsRequiredLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (!isAllGranted(results)) {
            // If no listed permission should show a rationale, for example after the user chose
            // not to be asked again, the subclass hook gets the launcher. Otherwise the activity
            // finishes.
            if (!shouldShowRequestPermissionRationaleCompat(permissionRequiredNeeded)) {
                onNoShowRequestPermissionRationaleDenied(configurationPermissionsRequiredLauncher)
            } else {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag stops the request from repeating on the resume that follows the permission
        // dialog. It is a plain field, so a recreated activity asks again.
        if (!getAllGrantedPermission(permissionRequiredNeeded)
                && !permissionRequiredAsked) {
            permissionRequiredAsked = true
            requestPermissionsRequiredLauncher.launch(permissionRequiredNeeded
                    .toTypedArray())
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars can reappear, for example around dialogs, so hiding is applied again on each
        // focus gain.
        if (hasFocus && fullScreen) {
            hideSystemUi()
        }
    }

    fun hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.insetsController
            if (insetsController != null) {
                // The mask is built by OR-ing the selected bar types. If both options are false,
                // hide(0) hides nothing.
                var hide = 0
                if (hideNavigationBarInFullScreen) {
                    hide = hide or WindowInsets.Type.navigationBars()
                }
                if (hideNotificationBarInFullScreen) {
                    hide = hide or WindowInsets.Type.statusBars()
                }
                insetsController.hide(hide)
                // With this behaviour a swipe shows the hidden bars only briefly.
                insetsController.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // This is the legacy path for versions below R, where bars are hidden with decor view
            // visibility flags.
            window.decorView.systemUiVisibility = hideFlags
        }
    }

    /**
     * This getter has a side effect: when the notification bar is hidden, it also sets
     * FLAG_FULLSCREEN on the window before returning the flags.
     */
    private val hideFlags: Int
        private get() {
            var flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                0
            }
            if (hideNavigationBarInFullScreen) {
                flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
            if (hideNotificationBarInFullScreen) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            return flags
        }
}
