/*
 * Checks banner mediation order with two fake networks given no outcomes, so every load answers no
 * fill. Each delegate is created, loaded once plus its no-fill retries, and destroyed before the
 * next one begins, and the caller's listener never gets an ad.
 */
package com.sellevex.mediacion.core

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerMediationDelegateTest {

    @Test
    fun triesEachDelegateInOrderWithItsNoFillRetriesThenGivesUp() {
        val log = mutableListOf<String>()
        val listener = RecordingListener<BannerAdDelegate>()
        // As the log shows, the third argument counts no-fill retries: 1 gives first two loads and
        // 2 gives second three. Idling advances the looper clock a minute, so answers and any
        // retries posted with a delay run before the asserts.
        val mediation = BannerMediationDelegate.Builder(false)
            .addDelegate(FakeBannerAdDelegate(FakeNetwork("first", log)), 0, 0L, 1, 1_000L)
            .addDelegate(FakeBannerAdDelegate(FakeNetwork("second", log)), 0, 0L, 2, 1_000L)
            .build()

        mediation.onCreate(RuntimeEnvironment.getApplication())
        mediation.loadAd(listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))

        // One load plus its retries per delegate, each destroyed before the next one is created;
        // without loop nothing is loaded after the last one gives up
        assertEquals(
            listOf(
                "first create", "first load", "first load", "first destroy",
                "second create", "second load", "second load", "second load", "second destroy"
            ),
            log
        )
        assertTrue(listener.loaded.isEmpty())
    }
}
