package com.zenvafen.translateeasy.ads

import android.content.Context
import android.view.ViewGroup

import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer

/**
 * Builds ad delegates for a given ad unit id, where T is the native ad type a renderer draws. The
 * overloads that take a parent ViewGroup leave the choice of a default layout to the
 * implementation. setUserConsentForCustomAds passes on the user's consent choice.
 */
interface AdsHelper<T> {
    fun getNativeAdDelegate(nativeAdRenderer: NativeAdRenderer<T>, adUnit: String): NativeAdDelegate
    fun getNativeAdDelegate(parent: ViewGroup, nativeAdType: NativeAdType, adUnit: String,
                            videoConfigurationEnabled: Boolean): NativeAdDelegate
    fun getBannerDelegate(adUnit: String): BannerAdDelegate
    fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate
    fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate

    fun setUserConsentForCustomAds(context: Context, consentGranted: Boolean)
}
