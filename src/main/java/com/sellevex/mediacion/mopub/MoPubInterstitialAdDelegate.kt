/*
 * Wraps a MoPubInterstitial behind InterstitialAdDelegate and acts as its listener. onCreate must
 * come before prepareAd and showAd, because both use the lateinit interstitial. onDestroy checks
 * whether it was initialized. The loadingAd flag allows one load at a time: prepareAd loads only
 * when it flips the flag from false to true, and both load callbacks reset it. showAd refuses
 * while a load is pending or the ad is not ready.
 */
package com.sellevex.mediacion.mopub

import android.app.Activity

import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener
import com.mopub.mobileads.DefaultInterstitialAdListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * Implementación para Interstitials basada en la librería de MoPub para Android
 */
internal class MoPubInterstitialAdDelegate(private val adUnit: String) : DefaultInterstitialAdListener(),
    InterstitialAdDelegate {

    private lateinit var interstitialAd: MoPubInterstitial
    private var listener: LoadingAdListener<InterstitialAdDelegate>? = null
    private var showListener: ShowedAdListener? = null
    private val loadingAd = AtomicBoolean(false)

    override fun onCreate(activity: Activity) {
        interstitialAd = MoPubInterstitial(activity, adUnit)
        interstitialAd.setInterstitialAdListener(this)
    }

    override fun onDestroy() {
        if (this::interstitialAd.isInitialized)
            interstitialAd.destroy()
    }

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>?) {
        // The listener is replaced even if a load is already running, so only the latest caller
        // hears that load's result.
        this.listener = listener
        if (loadingAd.compareAndSet(false, true))
            interstitialAd.load()
    }

    /**
     * Returns false instead of showing, and in that case the given listener is not stored.
     */
    override fun showAd(listener: ShowedAdListener?): Boolean =
        if (!loadingAd.get() && interstitialAd.isReady) {
            this.showListener = listener
            interstitialAd.show()
            true
        } else
            false

    override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {
        // Clearing the flag first lets the listener call prepareAd or showAd from inside
        // onAdLoaded.
        loadingAd.set(false)
        listener?.onAdLoaded(this)
    }

    override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode) {
        loadingAd.set(false)
        Timber.e("Error cargando el anuncio interstitial de MoPub (${errorCode.intCode}) ${errorCode.name}")

        // NO_FILL maps to NO_FILL, and any other code maps to OTHER.
        if (errorCode === MoPubErrorCode.NO_FILL)
            listener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        else
            listener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
    }

    override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
        // Fires the listener from the most recent successful showAd.
        showListener?.onAdClosed()
    }
}
