/*
 * Wraps an AdMob AdView as a banner source. onCreate builds the view and sets this object as its
 * AdListener, loadAd stores the caller's listener and sends the request, and AdMob's onAdLoaded or
 * onAdFailedToLoad then passes the result on to that listener.
 */
package com.sellevex.mediacion.admob

import android.content.Context
import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

/**
 * Implementación para Banners basada en la librería de AdMob. El AdView creado en onCreate no se
 * coloca en ningún sitio: las subclases (por ejemplo AdMobBannerAdDefaultDelegate) lo añaden a su
 * contenedor
 */
open class AdMobBannerAdDelegate(
    private val adUnit: String,
    private val size: AdSize,
    private val adRequest: AdRequest = AdRequest.Builder().build()
) : AdListener(), BannerAdDelegate {

    /**
     * Null before onCreate and after onDestroy, so loadAd then does nothing.
     */
    var adView: AdView? = null
        private set
    /**
     * Each loadAd replaces it; while it is null, load results are only logged.
     */
    private var loadingListener: LoadingAdListener<BannerAdDelegate>? = null

    override fun onCreate(context: Context) {
        adView = AdView(context).apply {
            setAdUnitId(adUnit)
            setAdSize(size)
            setAdListener(this@AdMobBannerAdDelegate)
        }
    }

    final override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
        loadingListener = listener
        // With no adView the listener is still stored but no request is sent, so it hears nothing.
        adView?.loadAd(adRequest)
    }

    final override fun onDestroy() {
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        adView = null
    }

    final override fun onAdLoaded() {
        Timber.d("Banner cargado correctamente por AdMob")
        loadingListener?.onAdLoaded(this)
    }

    final override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.e("Error charging Banner from AdMob: " + error.code)
        // Only ERROR_CODE_NO_FILL becomes NO_FILL; every other code, such as a network error,
        // becomes OTHER.
        if (error.code == AdRequest.ERROR_CODE_NO_FILL) {
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        } else {
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
        }
    }
}
