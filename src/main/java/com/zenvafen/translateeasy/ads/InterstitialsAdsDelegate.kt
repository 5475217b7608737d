/*
 * Owns one interstitial mediation delegate tied to an Activity. onCreate builds it from the AdMob
 * ids with the constructor's retry settings, creates it against the activity, stores it and starts
 * loading at once. prepareInterstitialAd can request another load later, showAd shows what was
 * loaded and onDestroy passes destruction on. Any call made before onCreate finds a null delegate
 * and does nothing, and showAd then returns false.
 */
package com.zenvafen.translateeasy.ads

import android.app.Activity
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener
import com.google.android.gms.ads.AdRequest
import timber.log.Timber

class InterstitialsAdsDelegate(
    private val adMobIds: List<String>,
    private val retries: Int = 0,
    private val retryDelay: Long = 1000L
) {
    private var interstitialDelegate: InterstitialAdDelegate? = null

    fun onCreate(activity: Activity) {
        val builder = InterstitialMediationDelegate.Builder(true)

        adMobIds.map {
            val request = AdRequest.Builder().build()
            AdMobInterstitialAdDelegate(it, request)
        }.forEach {
            // retries and retryDelay fill both pairs; with the defaults every delegate gets count
            // 0 and delay 1000L.
            builder.addDelegate(it, retries, retryDelay, retries, retryDelay)
        }

        val delegate = builder.build()
        // The delegate is created with the activity before it is stored and asked to load.
        delegate.onCreate(activity)

        interstitialDelegate = delegate

        prepareInterstitialAd()
    }

    fun onDestroy() {
        interstitialDelegate?.onDestroy()
    }

    fun prepareInterstitialAd() {
        interstitialDelegate?.prepareAd(interstitialLoadListener)
    }

    fun showAd(listener: ShowedAdListener) = interstitialDelegate?.showAd(listener) ?: false

    /**
     * Only logs load results through Timber; a failure does not trigger another prepare.
     */
    private val interstitialLoadListener = object : LoadingAdListener<InterstitialAdDelegate> {
        override fun onAdLoaded(delegate: InterstitialAdDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: $delegate")
        }

        override fun onAdLoadFailed(
            delegate: InterstitialAdDelegate,
            error: LoadingAdListener.AdLoadError
        ) {
            Timber.e("Error ($error) al cargar el Interstitial mediatne: $delegate")
        }
    }
}
