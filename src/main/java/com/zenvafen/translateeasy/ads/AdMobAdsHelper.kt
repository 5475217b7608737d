/*
 * Wraps AdMob ad units in the mediation library's native, banner and interstitial delegate types.
 * Each factory builds a fresh AdRequest, and NativeAdOptions for native ads, on every call with
 * nothing set on the builders, so no two delegates share request state. Native and banner
 * factories each come in two forms. One takes a caller-made renderer or needs no parent view. The
 * other picks a default renderer or default banner delegate bound to a parent ViewGroup.
 */
package com.zenvafen.translateeasy.ads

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
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobAdsHelper {

    /**
     * Uses the caller's renderer unchanged; only the ad unit varies between calls.
     */
    fun getNativeAdDelegate(renderer: NativeAdRenderer<NativeAd>, adUnit: String): NativeAdDelegate {
        val options = NativeAdOptions.Builder().build()
        val request = AdRequest.Builder().build()

        return AdMobNativeAdDelegate(renderer, adUnit, options, request)
    }

    /**
     * The renderer is chosen from nativeAdType and built with parent, so the returned delegate is
     * tied to that container.
     */
    fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String): NativeAdDelegate {
        val renderer = selectDefaultRenderer(parent, nativeAdType)

        val options = NativeAdOptions.Builder().build()
        val request = AdRequest.Builder().build()

        return AdMobNativeAdDelegate(renderer, adUnit, options, request)
    }

    /**
     * Both banner forms use the fixed AdSize.BANNER; this one takes no parent view.
     */
    fun getBannerDelegate(adUnit: String): BannerAdDelegate {
        val adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder().build()

        return AdMobBannerAdDelegate(adUnit, adSize, adRequest)
    }

    /**
     * The default delegate gets parent, unlike the form above.
     */
    fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate {
        val adSize = AdSize.BANNER
        val adRequest = AdRequest.Builder().build()

        return AdMobBannerAdDefaultDelegate(parent, adUnit, adSize, adRequest)
    }

    fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate {
        val adRequest = AdRequest.Builder().build()
        return AdMobInterstitialAdDelegate(adUnit, adRequest)
    }

    /**
     * The when is an expression over every NativeAdType value, so a new enum value fails to
     * compile here until it is given a renderer.
     */
    private fun selectDefaultRenderer(parent: ViewGroup, nativeAdType: NativeAdType): NativeAdRenderer<NativeAd> = when (nativeAdType) {
        NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(parent)
        NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(parent)
        NativeAdType.BANNER -> AdMobDefaultNativeAdAppInstallBannerRenderer(parent)
    }

}
