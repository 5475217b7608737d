/*
 * Checks the legacy network test: with the shadow ConnectivityManager reporting no active network
 * info, isNetworkAvailableLegacy on the context returns false.
 */
package com.sellevex.extensions

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkAvailableTest {

    @Test
    fun legacyCheckSaysNoNetworkWhenThereIsNone() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active NetworkInfo is how the older connectivity API reports that there is no
        // connection.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)

        assertFalse(context.isNetworkAvailableLegacy())
    }
}
