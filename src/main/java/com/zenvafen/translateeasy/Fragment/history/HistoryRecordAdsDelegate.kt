/*
 * Gives the caller a mediated native ad for a container, built from the bottom native ad unit
 * string and shown with the SMALL default renderer.
 */
package com.zenvafen.translateeasy.Fragment.history

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.ads.AdsHelpers
import com.zenvafen.translateeasy.ads.NativeAdType
import javax.inject.Inject

class HistoryRecordAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        // The id list is resolved with the layout's own context; one entry means one AdMob
        // delegate in the chain.
        val adsIds = listOf(R.string.bottom_native_banner_ad_id).map {
            layout.context.getString(it)
        }

        return adsHelpers.createNativeBannerAds(layout, adsIds, NativeAdType.SMALL)
    }

}
