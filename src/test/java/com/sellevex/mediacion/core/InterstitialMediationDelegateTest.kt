/*
 * Checks interstitial mediation with fakes. In the first test both networks answer only no fill,
 * so once the delegates give up nothing is loaded and showAd returns false at once. In the second,
 * the first network fails and the second fills, so showAd shows that delegate's ad and its closing
 * reaches the caller's callback.
 */
package com.sellevex.mediacion.core

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialMediationDelegateTest {

    /**
     * A plain activity, built for each test instance, because interstitial delegates are created
     * with an Activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun givesUpOnNoFillAndThenHasNothingToShow() {
        val log = mutableListOf<String>()
        val listener = RecordingListener<InterstitialAdDelegate>()
        val mediation = InterstitialMediationDelegate.Builder(false)
            .addDelegate(FakeInterstitialAdDelegate(FakeNetwork("first", log)), 1, 1_000L, 1, 1_000L)
            .addDelegate(FakeInterstitialAdDelegate(FakeNetwork("second", log)), 0, 0L, 0, 0L)
            .build()

        mediation.onCreate(activity)
        mediation.prepareAd(listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        assertEquals(
            listOf(
                "first create", "first load", "first load", "first destroy",
                "second create", "second load", "second destroy"
            ),
            log
        )
        assertTrue(listener.loaded.isEmpty())
        // The caller learns at once that no ad is shown, so it goes on
        assertFalse(mediation.showAd { throw AssertionError("no ad was shown, none can close") })
    }

    @Test
    fun showsTheAdOfTheDelegateThatFilledAndPassesOnItsClosing() {
        val log = mutableListOf<String>()
        val listener = RecordingListener<InterstitialAdDelegate>()
        // Only second is given FILL; first has no outcomes and answers NO_FILL, so the loaded list
        // ends holding second alone.
        val second = FakeInterstitialAdDelegate(FakeNetwork("second", log, Outcome.FILL))
        val mediation = InterstitialMediationDelegate.Builder(true)
            .addDelegate(FakeInterstitialAdDelegate(FakeNetwork("first", log)), 0, 1_000L, 0, 1_000L)
            .addDelegate(second, 0, 1_000L, 0, 1_000L)
            .build()
        var closed = 0

        mediation.onCreate(activity)
        mediation.prepareAd(listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        assertEquals(listOf<InterstitialAdDelegate>(second), listener.loaded)
        assertTrue(mediation.showAd { closed++ })
        assertEquals("second show", log.last())
        // The callback given to showAd runs once on close, taking closed from 0 to 1.
        second.close()
        assertEquals(1, closed)
    }
}
