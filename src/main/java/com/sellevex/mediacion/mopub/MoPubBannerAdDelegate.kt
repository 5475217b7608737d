/*
 * Wraps a MoPubView banner behind the BannerAdDelegate contract and reports load results to a
 * LoadingAdListener. onCreate must run first to build the view. Until then, loadAd does nothing,
 * because adView is null. The class registers itself as the view's banner listener, so
 * onBannerLoaded and onBannerFailed answer whichever listener the latest loadAd stored. Subclasses
 * may override onCreate to place adView, but loading, destroying and the callbacks are final.
 */
package com.sellevex.mediacion.mopub

import android.content.Context
import android.view.ViewGroup

import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.mopub.mobileads.DefaultBannerAdListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView

import timber.log.Timber

/**
 * Implementación para Banners basada en la librería de MoPub
 */
internal open class MoPubBannerAdDelegate(
    private val adUnit: String,
    private val size: MoPubView.MoPubAdSize
) : DefaultBannerAdListener(), BannerAdDelegate {

    var adView: MoPubView? = null
        /**
         * Subclasses can read the view to attach it, but only this class replaces it.
         */
        private set
    private var loadingListener: LoadingAdListener<BannerAdDelegate>? = null

    override fun onCreate(context: Context) {
        adView = MoPubView(context).apply {
            setAdUnitId(adUnit)
            setAdSize(size)
            bannerAdListener = this@MoPubBannerAdDelegate
        }
    }

    final override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>?) {
        loadingListener = listener
        // Only the view's own callbacks report the result, so nothing reaches the listener if no
        // view exists.
        adView?.loadAd()
    }

    final override fun onDestroy() {
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        // After this, loadAd is a no-op until onCreate builds a new view.
        adView = null
    }

    final override fun onBannerLoaded(banner: MoPubView?) {
        Timber.d("Banner cargado correctamente por MoPub")
        loadingListener?.onAdLoaded(this)
    }

    final override fun onBannerFailed(banner: MoPubView?, errorCode: MoPubErrorCode) {
        Timber.e("Error al cargar el Banner desde MoPub: (${errorCode.intCode}) ${errorCode.name}")

        // Only NO_FILL is kept distinct, and every other MoPub error code maps to OTHER.
        if (errorCode === MoPubErrorCode.NO_FILL)
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        else
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
    }
}
