/*
 * Runs GoogleMobileAdsConsentManager's consent gathering on a plain Robolectric activity and
 * records both listener callbacks, then drains the main looper so that posted answers arrive
 * before the asserts. It checks that gathering ends once with a null error, that the request-error
 * callback never runs, and the two flags read afterwards.
 */
package com.sellevex.mediacion.admob.consent

import android.app.Activity
import android.os.Looper
import com.google.android.ump.FormError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleMobileAdsConsentManagerTest {

    @Test
    fun gatheringCompletesAndTellsThatAdsMayBeRequested() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = GoogleMobileAdsConsentManager(activity)
        // Each callback appends its error, so a list holding one null means exactly one completion
        // with no error.
        val completed = mutableListOf<FormError?>()
        val requestErrors = mutableListOf<FormError?>()

        manager.gatherConsent(activity, object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
            override fun consentGatheringComplete(error: FormError?) {
                completed += error
            }

            override fun requestFormError(error: FormError?) {
                requestErrors += error
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        // Ended once, without error, and no consent is needed here: ads may be requested and no
        // privacy options entry is needed
        assertEquals(listOf<FormError?>(null), completed)
        assertTrue(requestErrors.isEmpty())
        assertTrue(manager.canRequestAds)
        assertFalse(manager.isPrivacyOptionsRequired)
    }
}
