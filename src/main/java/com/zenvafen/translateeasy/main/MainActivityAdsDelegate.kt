/*
 * Groups the ads for a main screen: native-ad dialog delegates for the rate and exit panels, and
 * one interstitial delegate. The interstitial is built on the first onCreate, because its ad ids
 * are string resources that need an Activity to resolve. Every later onCreate reuses that instance
 * and only forwards the new activity to it.
 */
package com.zenvafen.translateeasy.main

import android.app.Activity

import com.sellevex.mediacion.core.ShowedAdListener
import com.zenvafen.translateeasy.R
import com.zenvafen.translateeasy.ads.AdsHelpers
import com.zenvafen.translateeasy.ads.InterstitialsAdsDelegate
import com.zenvafen.translateeasy.ads.NativeAdType
import com.zenvafen.translateeasy.ads.NativeAdsDialogsDelegate

import javax.inject.Inject

class MainActivityAdsDelegate @Inject constructor(adsHelpers: AdsHelpers) {
    val rateDialog = NativeAdsDialogsDelegate(
        adsHelpers,
        listOf(R.string.rate_panel_ad_id),
        NativeAdType.SMALL
    )

    val exitDialog = NativeAdsDialogsDelegate(
        adsHelpers,
        listOf(R.string.exit_panel_ad_id),
        NativeAdType.SMALL
    )

    /**
     * Stays unset until onCreate runs, so other members test isInitialized before they use it.
     */
    private lateinit var interstitial: InterstitialsAdsDelegate

    fun onCreate(activity: Activity) {
        // Ids are resolved only from the first activity passed in; later calls skip this block.
        if (!::interstitial.isInitialized) {
            val interstitialIds =
                listOf(R.string.interstitial_id).map { activity.getString(it) }
            interstitial = InterstitialsAdsDelegate(interstitialIds)
        }
        interstitial.onCreate(activity)
    }

    /**
     * prepareInterstitialAd requires onCreate to have run first; before it (a premium user's
     * screen) onDestroy does nothing and showAd shows no ad and returns false.
     */
    fun onDestroy() {
        if (::interstitial.isInitialized) interstitial.onDestroy()
    }

    fun prepareInterstitialAd() {
        interstitial.prepareInterstitialAd()
    }

    fun showAd(listener: ShowedAdListener): Boolean {
        // The short-circuit stops the lateinit property from being read before it is set, which
        // would throw UninitializedPropertyAccessException.
        return ::interstitial.isInitialized && interstitial.showAd(listener)
    }
}
