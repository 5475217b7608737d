/*
 * Hosts one premium panel fragment chosen from launch intent extras and applies the theme, window
 * flag and full-screen choices also carried there. The fragment is built once by the panel creator
 * into the contentId container. It ends the panel by posting a fragment result, which becomes the
 * activity result before the activity finishes. Activity results and back presses go to that same
 * fragment.
 */
package com.sellevex.premium22.panels.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.sellevex.dagger.activity.ActivityBaseDagger
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelResult
import com.sellevex.premium22.panels.R
import javax.inject.Inject
import timber.log.Timber

open class ActivityFromFragment : ActivityBaseDagger() {

    companion object {

        @Deprecated(
            message = "Deprecated in v0.0.2",
            replaceWith = ReplaceWith("ActivityFromFragmentLauncher.setArguments(context, parameters, noLimits)")
        )
        fun setArguments(
            intent: Intent,
            parameters: PanelCreator.Parameters,
            noLimits: Boolean = false
        ): Intent = ActivityFromFragmentLauncher.setArguments(intent, parameters, noLimits)

        @Deprecated(
            message = "Deprecated in v0.0.2",
            replaceWith = ReplaceWith("ActivityFromFragmentLauncher.createIntent(context, parameters, noLimits)")
        )
        fun createIntent(
            context: Context,
            parameters: PanelCreator.Parameters,
            noLimits: Boolean = false
        ): Intent = ActivityFromFragmentLauncher.createIntent(context, parameters, noLimits)

    }


    @Inject
    lateinit var premiumHelper: PremiumHelper

    /**
     * Subclasses that override this need a view with this id in their layout.
     */
    open val contentId: Int = R.id.relativeLayoutContent
    override val layout: Int = R.layout.premium22_panel_core_activity_from_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and window flag are set before super.onCreate so they apply when the base class
        // sets up the window; a theme of 0 means none was passed.
        val theme = ActivityFromFragmentLauncher.getTheme(intent)
        if (theme != 0) {
            setTheme(theme)
        }
        if (ActivityFromFragmentLauncher.isNoLimits(intent)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        super.onCreate(savedInstanceState)
        this.hideNotificationBarInFullScreen = ActivityFromFragmentLauncher.hideNotificationBar(intent)
        this.hideNavigationBarInFullScreen = ActivityFromFragmentLauncher.hideNavigationBar(intent)

        this.fullScreen = hideNotificationBarInFullScreen || hideNavigationBarInFullScreen

        // The fragment closes the panel by posting a result under this key with an int code; the
        // listener follows this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "panel_close",
            this
        ) { _, data ->
            val result = PanelResult(data.getInt("fragment_result_code"))
            onPremiumPanelClose(result)
        }

        // After recreation the fragment manager restores the fragment itself, so building it again
        // would replace the restored one.
        if (savedInstanceState == null) {
            createFragment()
        }
    }

    private fun createFragment() {
        val panelId = ActivityFromFragmentLauncher.getPanelId(intent)
        val reason = ActivityFromFragmentLauncher.getReason(intent)
        val data = ActivityFromFragmentLauncher.getData(intent)
        // The launcher getters throw when the panel id or reason is missing, and the creator may
        // return null.
        val fragment = premiumHelper.panelCreator.createFragment(PanelCreator.Parameters(panelId, reason, data))
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(contentId, fragment)
                .commit()
        } else {
            Timber.e(Exception("Without fragment for (panelId: $panelId, reason: $reason)"), "Fragment null from ActivityFromFragment")
            // Without a fragment the activity closes at once with result code 0.
            onPremiumPanelClose(PanelResult(0))
        }
    }

    private fun onPremiumPanelClose(result: PanelResult) {
        setResult(result.code)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val fragment = supportFragmentManager.findFragmentById(contentId)
        // Forwarded so the panel fragment gets results delivered to this activity.
        fragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(contentId)
        // Panel fragments handle back through closePanel(false); any other content gets default
        // back handling.
        if (fragment is PremiumPanelFragment<*, *>) {
            fragment.closePanel(false)
        } else {
            super.onBackPressed()
        }
    }

}
