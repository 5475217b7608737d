/*
 * Turns the app's one bottom native ad unit into a mediated native ad drawn with the SMALL
 * renderer inside the given container, through the injected AdsHelpers.
 */
package com.zenvafen.translateeasy.Fragment.history

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.ads.AdsHelpers
import com.zenvafen.translateeasy.ads.NativeAdType
import javax.inject.Inject

class HistoryFavouritesAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        // One resource id gives a mediation chain with a single AdMob delegate; each extra id
        // would add one more delegate.
        val adsIds = listOf(R.string.bottom_native_banner_ad_id).map {
            layout.context.getString(it)
        }

        return adsHelpers.createNativeBannerAds(layout, adsIds, NativeAdType.SMALL)
    }

}
