/*
 * Builds ad delegates from the mediation library's AdMob classes, giving each one a newly built
 * default AdRequest. Native delegates use either a renderer from the caller or a default one
 * chosen by NativeAdType. When video configuration is asked for, video in native ads starts muted.
 * Both banner delegates use the fixed BANNER size, and the overload that takes a parent uses the
 * default-rendering banner delegate. setUserConsentForCustomAds has an empty body, so consent has
 * no effect on these delegates.
 */
package com.zenvafen.translateeasy.ads

import android.content.Context
import android.view.ViewGroup

import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.AdMobNativeAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBannerRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBigRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallRenderer
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAd as UnifiedNativeAd

class AdsHelperImpl: AdsHelper<UnifiedNativeAd> {

    /**
     * Uses the caller's renderer with default native options, so no video settings are applied.
     */
    override fun getNativeAdDelegate(
            nativeAdRenderer: NativeAdRenderer<UnifiedNativeAd>,
            adUnit: String): NativeAdDelegate {
        val nativeAdOptions = NativeAdOptions.Builder().build()
        val adRequest = AdRequest.Builder().build()

        return AdMobNativeAdDelegate(nativeAdRenderer, adUnit, nativeAdOptions, adRequest)
    }

    override fun getNativeAdDelegate(
            parent: ViewGroup,
            nativeAdType: NativeAdType,
            adUnit: String,
            videoConfigurationEnabled: Boolean
    ): NativeAdDelegate {
        // The renderer is chosen from the native ad type and inflated into the given parent.
        val rendered = selectDefaultRenderer(parent, nativeAdType)
        val options = if (videoConfigurationEnabled) {
            videoConfiguration()
        } else {
            NativeAdOptions.Builder().build()
        }
        val request = AdRequest.Builder().build()

        return AdMobNativeAdDelegate(rendered, adUnit, options, request)
    }

    override fun getBannerDelegate(adUnit: String): BannerAdDelegate {
        val adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder().build()

        return AdMobBannerAdDelegate(adUnit, adSize, adRequest)
    }

    /**
     * Unlike the overload above, this one gets a parent and returns the default-rendering banner
     * delegate.
     */
    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate {
        val adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder().build()

        return AdMobBannerAdDefaultDelegate(parent, adUnit, adSize, adRequest)
    }

    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate {
        val adRequest = AdRequest.Builder().build()

        return AdMobInterstitialAdDelegate(adUnit, adRequest)
    }

    private fun selectDefaultRenderer(parent: ViewGroup, nativeAdType: NativeAdType): NativeAdRenderer<UnifiedNativeAd> {
        // SMALL and MEDIUM get their own layouts; every other NativeAdType falls back to the
        // banner-style renderer.
        return when(nativeAdType) {
            NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
            NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
            else -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
        }
    }

    override fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean) {}

    private fun videoConfiguration(): NativeAdOptions {
        // Only the muted start is set; every other video option keeps its builder default.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        return NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
    }
}
