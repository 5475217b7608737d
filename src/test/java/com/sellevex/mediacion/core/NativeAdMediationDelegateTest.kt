/*
 * Checks that native mediation counts error retries and no-fill retries separately, using a first
 * network that answers ERROR, NO_FILL, NO_FILL and a second that fills on its first load. It also
 * checks that destroying the mediation destroys the delegate in use.
 */
package com.sellevex.mediacion.core

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeAdMediationDelegateTest {

    @Test
    fun countsErrorAndNoFillRetriesApartAndReportsTheDelegateThatFilled() {
        val log = mutableListOf<String>()
        val listener = RecordingListener<NativeAdDelegate>()
        // With one error retry and one no-fill retry, first makes three loads: ERROR, then
        // NO_FILL, then NO_FILL again once the no-fill retry is spent.
        val first = FakeNativeAdDelegate(FakeNetwork("first", log, Outcome.ERROR, Outcome.NO_FILL, Outcome.NO_FILL))
        val second = FakeNativeAdDelegate(FakeNetwork("second", log, Outcome.FILL))
        val mediation = NativeAdMediationDelegate.Builder(true)
            .addDelegate(first, 1, 10_000L, 1, 10_000L)
            .addDelegate(second, 1, 10_000L, 1, 10_000L)
            .build()

        mediation.onCreate(RuntimeEnvironment.getApplication())
        mediation.loadAd(listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        // The error spends the error retry, the first no-fill the no-fill retry; the second
        // no-fill moves on to the next delegate, whose ad reaches the caller
        assertEquals(
            listOf(
                "first create", "first load", "first load", "first load", "first destroy",
                "second create", "second load"
            ),
            log
        )
        assertEquals(listOf<NativeAdDelegate>(second), listener.loaded)

        // Only second is destroyed here, because first was already destroyed when the mediation
        // moved on.
        mediation.onDestroy()
        assertEquals("second destroy", log.last())
    }
}
