/*
 * Wraps GoogleApiAvailability to report whether Play services can be used. It can return the raw
 * status code, a boolean, or run a check that shows the platform's error dialog when the status is
 * not SUCCESS.
 */
package com.sellevex.premium.gms

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object GooglePlayServicesAvailabilityUtil {

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Only SERVICE_INVALID counts as unavailable here, so other non-success codes, such as an
        // update being required, still return true.
        return getGooglePlayServicesAvailableStatus(context) != ConnectionResult.SERVICE_INVALID
    }

    fun getGooglePlayServicesAvailableStatus(context: Context): Int {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        return googleApiAvailability.isGooglePlayServicesAvailable(context)
    }

    fun isGooglePlayServicesAvailableCheck(context: Activity, requestCode: Int, errorCallback: () -> Unit): Boolean {
        val status = getGooglePlayServicesAvailableStatus(context)
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        return if (status != ConnectionResult.SUCCESS) {
            // If getErrorDialog returns null, nothing is shown but false is still returned; the
            // lambda is the dialog's cancel listener.
            googleApiAvailability.getErrorDialog(context, status, requestCode) {
                errorCallback()
            }?.show()
            false
        } else true
    }
}
