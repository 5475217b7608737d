/*
 * Extension helpers for activities and contexts: fragment transactions, turning resource ids into
 * text and colours, showing and hiding the soft keyboard, estimating the screen diagonal, locking
 * orientation, checking connectivity and declared permissions, and opening a URL with a clipboard
 * fallback. The keyboard helpers all go through the View-based setVisibilityKeyboardContext.
 * showKeyBoardFix retries that call on a delay until showSoftInput reports success.
 * isNetworkAvailable checks the network's transports from Q and uses isNetworkAvailableLegacy
 * below it.
 */
package com.sellevex.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sellevex.core.IntStringResource

/**
 * The block runs on a fresh transaction and must return it so commit can be chained, which gives
 * one committed transaction per call.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun AppCompatActivity.addFragment(fragment: Fragment, @IdRes frameId: Int) {
    supportFragmentManager.inTransaction { add(frameId, fragment) }
}

fun AppCompatActivity.replaceFragment(fragment: Fragment, @IdRes frameId: Int) {
    supportFragmentManager.inTransaction { replace(frameId, fragment) }
}

/**
 * Accepts an Int resource id, a String or an IntStringResource. Null, 0, a missing resource and
 * any other type all give null. Inside the Int branch, getString(text) resolves to the member
 * Context.getString(Int), so it does not recurse into this extension.
 */
fun Context.getString(text: Any?): String? {
    if (text == null) return null
    return when (text) {
        is Int -> if (text != 0) {
            try {
                getString(text)
            } catch (e: Resources.NotFoundException) {
                null
            }
        } else {
            null
        }
        is String -> text
        is IntStringResource -> text.getValue(this)
        else -> null
    }
}

fun Context.getColorCompat(@ColorRes colorResId: Int?): Int? {
    // 0 is treated like null because it is never a valid resource id.
    return if (colorResId != null && colorResId != 0)
        ContextCompat.getColor(this, colorResId)
    else null
}

fun AppCompatActivity.hideKeyboard() {
    // With nothing focused there is no window token to hide the keyboard from.
    if (currentFocus == null) return

    val inputManager: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    currentFocus?.windowToken?.let { token ->
        inputManager.hideSoftInputFromWindow(
            token,
            0
        )
    }
}

fun AppCompatActivity.setVisibilityKeyboard(show: Boolean) {
    setVisibilityKeyboardContext(show)
}

fun Context.setVisibilityKeyboardContext(show: Boolean): Boolean {
    // Uses the activity's focused view. A new View that is in no window is used when nothing is
    // focused or the context is not an AppCompatActivity.
    val activity = this as? AppCompatActivity
    return if (activity != null)
        setVisibilityKeyboardContext(activity.currentFocus ?: View(this), show)
    else
        setVisibilityKeyboardContext(View(this), show)
}

/**
 * Returns true only when showing and showSoftInput reports success. Hiding always returns false,
 * and so do a missing InputMethodManager and any exception.
 */
fun Context.setVisibilityKeyboardContext(view: View, show: Boolean): Boolean {
    return try {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (show) {
            inputManager?.showSoftInput(view, 0) ?: false
        } else {
            inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
            false
        }
    } catch (t: Exception) {
        false
    }
}

/**
 * Retries every 200 ms while showing fails, up to 10 retries after the first attempt, so at most
 * 11 attempts over about 2 s. Handler() binds to the calling thread's Looper, so this must run on
 * a thread that has one.
 */
fun Context.showKeyBoardFix(view: View, callCount: Int = 0) {
    if (!setVisibilityKeyboardContext(view, true)) {
        if (callCount < 10) {
            Handler().postDelayed({
                showKeyBoardFix(view, callCount + 1)
            }, 200)
        }
    }
}

/**
 * Divides the pixel size by the dpi on each axis and takes the diagonal. Example: 1080x1920 px at
 * 480 dpi gives sqrt(2.25² + 4²) ≈ 4.59 inches. A null activity gives -1.0.
 */
fun Activity?.screenInch(): Double {
    if (this != null) {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        var mWidthPixels = outMetrics.widthPixels
        var mHeightPixels = outMetrics.heightPixels

        // Before API 17 the raw size is read by reflection. If that fails, the getMetrics size
        // stays.
        if (Build.VERSION.SDK_INT < 17
        ) {
            try {
                mWidthPixels = Display::class.java.getMethod("getRawWidth").invoke(display) as Int
                mHeightPixels = Display::class.java.getMethod("getRawHeight").invoke(display) as Int
            } catch (ignored: Exception) {
            }
        }
        // From API 17 getRealSize reports the full display size, including areas used by system
        // bars. If it fails, the earlier values stay.
        if (Build.VERSION.SDK_INT >= 17
        ) {
            try {
                val realSize = Point()
                Display::class.java.getMethod("getRealSize", Point::class.java)
                    .invoke(display, realSize)
                mWidthPixels = realSize.x
                mHeightPixels = realSize.y
            } catch (ignored: Exception) {
            }
        }
        val densityMetrics = DisplayMetrics()
        display.getMetrics(densityMetrics)

        val width = Math.pow(mWidthPixels / densityMetrics.xdpi.toDouble(), 2.0)
        val height = Math.pow(mHeightPixels / densityMetrics.ydpi.toDouble(), 2.0)
        return Math.sqrt(width + height)
    }
    return -1.0
}

fun Activity.toggleSoftInput(showFlags: Int, hideFlags: Int = 0) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(showFlags, hideFlags)
}

/**
 * Lock current orientation and doesn't allow user to change
 * Call [Activity.unlockOrientation] to unlock
 */
fun Activity.lockOrientation() {
    // SCREEN_ORIENTATION_LOCKED exists only from API 18, so older versions fall back to NOSENSOR.
    requestedOrientation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        ActivityInfo.SCREEN_ORIENTATION_LOCKED
    } else {
        ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }
}

/**
 * Unlock current orientation and allows default user behavior
 * Call [Activity.lockOrientation] to lock current orientation
 */
fun Activity.unlockOrientation() {
    // Always sets SENSOR rather than restoring whatever orientation was requested before
    // lockOrientation.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
}

/**
 * A null context counts as offline. From Q, only the active network's transports are checked.
 * Cellular, Wi-Fi or Ethernet gives true, while no active network or any other transport gives
 * false. Internet access itself is not verified.
 */
fun Context?.isNetworkAvailable(): Boolean {
    this ?: return false
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val capabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    } else {
        return isNetworkAvailableLegacy()
    }
}

@Suppress("DEPRECATION")
fun Context.isNetworkAvailableLegacy(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo, meaning no default network, gives false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/**
 * Checks what the manifest requests, not whether the permission was granted. A null
 * requestedPermissions array gives false.
 */
fun Context.isPermissionInManifest(permission: String): Boolean {
    return try {
        val packageInfo =
            packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        packageInfo.requestedPermissions?.contains(permission) == true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Opens the url in a browser. When no app can open it, the url is copied to the clipboard under
 * label and false is returned.
 */
fun Activity.openUrlOrCopy(url: Uri, label: String): Boolean {
    // Only ActivityNotFoundException is caught, so other failures from startActivity propagate. A
    // missing clipboard service copies nothing, but false is still returned.
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, url))
        true
    } catch (e: ActivityNotFoundException) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText(label, url.toString()))
        false
    }
}
