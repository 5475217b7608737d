/*
 * Builds a mediated native ad for the given container from the bottom native ad unit, using the
 * BANNER renderer rather than the SMALL one.
 */
package com.zenvafen.translateeasy.Fragment.translator

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.ads.AdsHelpers
import com.zenvafen.translateeasy.ads.NativeAdType
import javax.inject.Inject

class TranslatorAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        val adsIds = listOf(R.string.bottom_native_banner_ad_id).map {
            layout.context.getString(it)
        }

        // BANNER maps to AdMobDefaultNativeAdAppInstallBannerRenderer in
        // AdMobAdsHelper.selectDefaultRenderer, bound to layout.
        return adsHelpers.createNativeBannerAds(layout, adsIds, NativeAdType.BANNER)
    }

}
