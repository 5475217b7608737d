/*
 * Builds mediation delegates for interstitial, native and banner ads from lists of AdMob unit ids.
 * Each create method maps every id to one AdMob delegate, in list order, and registers it with the
 * same retry values. It then returns the built mediation delegate. Native delegates are made by an
 * internal AdMobAdsHelper, while interstitial and banner delegates are built directly. An empty id
 * list still returns a built delegate, with no delegates added.
 */
package com.zenvafen.translateeasy.ads

import android.view.ViewGroup
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.core.BannerMediationDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import timber.log.Timber

class AdsHelpers {
    /**
     * These values fill both pairs of every addDelegate call below: count 1 and a delay of 1_000 ×
     * 10 = 10_000.
     */
    private companion object {
        @Deprecated("")
        const val ADS_ERROR_RETRY = 1
        @Deprecated("")
        const val ADS_ERROR_RETRY_DELAY = 1_000L * 10
    }

    /**
     * One helper per AdsHelpers instance, used only by createNativeBannerAd.
     */
    private val admobHelper = AdMobAdsHelper()

    fun createInterstitialAds(adMobIds: List<String>): InterstitialMediationDelegate {
        val builder = InterstitialMediationDelegate.Builder(true)

        adMobIds.map {
            // Each id gets its own AdRequest.
            val request = AdRequest.Builder().build()
            AdMobInterstitialAdDelegate(it, request)
        }.forEach {
            builder.addDelegate(it, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return builder.build()
    }

    /**
     * Expects ad unit strings, not resource ids; each string becomes one native delegate using the
     * default renderer for nativeAdType inside layout.
     */
    fun createNativeBannerAds(layout: ViewGroup, adMobIds: List<String>, nativeAdType: NativeAdType): NativeAdMediationDelegate {
        val builder = NativeAdMediationDelegate.Builder(true)

        adMobIds.map {
            createNativeBannerAd(layout, it, nativeAdType)
        }.forEach {
            builder.addDelegate(it, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return builder.build()
    }

    private fun createNativeBannerAd(layout: ViewGroup, admobId: String, nativeAdType: NativeAdType) = admobHelper.getNativeAdDelegate(layout, nativeAdType, admobId)

    /**
     * Every banner delegate here has the fixed AdSize.BANNER and is bound to the same layout.
     */
    fun createBannerAds(layout: ViewGroup, adMobIds: List<String>): BannerMediationDelegate {
        val builder = BannerMediationDelegate.Builder(true)

        adMobIds.map {
            val adSize = AdSize.BANNER
            val adRequest = AdRequest.Builder().build()
            AdMobBannerAdDefaultDelegate(layout, it, adSize, adRequest)
        }.forEach {
            builder.addDelegate(it, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY, ADS_ERROR_RETRY, ADS_ERROR_RETRY_DELAY)
        }

        return builder.build()
    }

    /**
     * Only logs each load result through Timber, at debug level on success and at error level on
     * failure, with no other handling.
     */
    val interstitialAdDelegateLoadingListener = object : LoadingAdListener<InterstitialAdDelegate> {
        override fun onAdLoaded(delegate: InterstitialAdDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: $delegate")
        }

        override fun onAdLoadFailed(delegate: InterstitialAdDelegate, error: LoadingAdListener.AdLoadError) {
            Timber.e("Error ($error) al cargar el Interstitial mediante: $delegate")
        }
    }
}
