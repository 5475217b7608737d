/*
 * Builds a native banner ad for a layout by resolving its ad unit ID from string resources and
 * passing it to AdsHelpers, which returns the mediation delegate.
 */
package com.zenvafen.translateeasy.settings

import android.view.ViewGroup

import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.ads.AdsHelpers
import com.zenvafen.translateeasy.ads.NativeAdType

import javax.inject.Inject

class SettingsAdsDelegate @Inject constructor(
        private val adsHelpers: AdsHelpers,
) {

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        // Ad unit IDs are string resources, so they are resolved with the layout's own context;
        // the list holds a single ID.
        val nativeBannerAdIds = listOf(R.string.bottom_native_banner_ad_id)
                .map { layout.context.getString(it) }

        return adsHelpers.createNativeBannerAds(layout, nativeBannerAdIds, NativeAdType.BANNER)
    }
}
