/*
 * Shared screen behaviour for a single tracked toast, permission checks and keyboard visibility,
 * all resolved through the activity property. When activity is null, permission checks report
 * granted and rationale checks report false, so callers see nothing to request.
 */
package com.sellevex.baseui

import android.app.Activity
import android.content.pm.PackageManager
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.sellevex.extensions.setVisibilityKeyboard

interface IViewBase {
    val layout: Int
    val activity: Activity?
    val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    //TOAST
    var toast: Toast?
    fun showToast(text: Int) {
        val act = activity
        // The previous toast is cancelled before a new one is stored, so at most one tracked toast
        // is shown at a time.
        toast?.cancel()
        val newToast = Toast.makeText(act, text, Toast.LENGTH_SHORT)
        newToast.setGravity(Gravity.CENTER, 0, 0)
        newToast.show()
        toast = newToast
    }

    //BINDING
    fun init() {}
    fun initUI() {}
    fun onBackPressed()

    //PERMISSIONS
    fun getGrantedPermission(activity: Activity, permission: String): Boolean = ContextCompat.checkSelfPermission(
        activity, permission
    ) == PackageManager.PERMISSION_GRANTED

    fun getGrantedPermission(permission: String): Boolean { return getGrantedPermission(activity ?: return true, permission) }

    fun getAllGrantedPermission(permissions: List<String>): Boolean {
        for (permission in permissions) {
            // The elvis return exits the whole function with true, not just the loop step.
            if (!getGrantedPermission(activity ?: return true, permission)) return false
        }
        return true
    }

    /**
     * This returns true as soon as any one permission should show a rationale, and false for an
     * empty list.
     */
    fun shouldShowRequestPermissionRationaleCompat(permissions: List<String>): Boolean {
        for (permission in permissions) {
            if (shouldShowRequestPermissionRationaleCompat(permission)) return true
        }
        return false
    }

    private fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean { return ActivityCompat.shouldShowRequestPermissionRationale(
        activity ?: return false,
        permission
    ) }

    //KEYBOARD
    fun showKeyboard() {
        setVisibilityKeyboard(true)
    }

    fun hideKeyboard() {
        setVisibilityKeyboard(false)
    }

    fun setVisibilityKeyboard(visibility: Boolean) {
        // This does nothing when the activity is null or is not an AppCompatActivity. Otherwise it
        // delegates to the setVisibilityKeyboard extension.
        val act = activity as? AppCompatActivity ?: return
        act.setVisibilityKeyboard(visibility)
    }
}
