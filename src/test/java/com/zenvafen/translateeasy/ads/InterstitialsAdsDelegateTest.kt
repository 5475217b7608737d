/*
 * Checks that InterstitialsAdsDelegate, when no ad is available, makes showAd return false at once
 * and never calls its close callback. This holds while the first load is pending and again after
 * five seconds of looper time, so a caller can go on without waiting.
 */
package com.zenvafen.translateeasy.ads

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialsAdsDelegateTest {

    @Test
    fun withNoAdAvailableShowAdAnswersAtOnceSoTheCallerGoesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val interstitials = InterstitialsAdsDelegate(listOf("interstitial-unit"))

        interstitials.onCreate(activity)
        // While the first load is pending and after it has ended in no-fill
        assertFalse(interstitials.showAd { throw AssertionError("no ad was shown, none can close") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(interstitials.showAd { throw AssertionError("no ad was shown, none can close") })

        interstitials.onDestroy()
    }
}
