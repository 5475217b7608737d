/*
 * Checks that the translator's native ad slot stays empty when no ad is served. The delegate is
 * created and told to load, with a listener that records every loaded ad. The looper clock is then
 * moved past the first load and its retry, and neither the slot gains a child view nor the
 * listener hears of a load. onDestroy closes the delegate's lifecycle at the end.
 */
package com.zenvafen.translateeasy.Fragment.translator

import android.os.Looper
import android.widget.FrameLayout
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.zenvafen.translateeasy.ads.AdsHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TranslatorAdsDelegateTest {

    @Test
    fun nativeAdSlotStaysEmptyWhenNoAdIsServed() {
        val context = RuntimeEnvironment.getApplication()
        val slot = FrameLayout(context)
        val loaded = mutableListOf<NativeAdDelegate>()

        val nativeAd = TranslatorAdsDelegate(AdsHelpers()).getNativeAd(slot)
        nativeAd.onCreate(context)
        nativeAd.loadAd(object : LoadingAdListener<NativeAdDelegate> {
            override fun onAdLoaded(delegate: NativeAdDelegate) {
                loaded += delegate
            }

            override fun onAdLoadFailed(delegate: NativeAdDelegate, error: LoadingAdListener.AdLoadError) {
            }
        })
        // Past the first load and its retry, ten seconds apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))

        assertEquals(0, slot.childCount)
        assertTrue(loaded.isEmpty())
        nativeAd.onDestroy()
    }
}
