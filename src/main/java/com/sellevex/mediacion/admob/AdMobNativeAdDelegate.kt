/*
 * Loads AdMob native ads and passes each one to a renderer. onCreate builds the AdLoader, and can
 * first lay out a placeholder. loadAd stores the listener and asks the loader for an ad. The
 * loader calls back into this object, both as the native-ad listener and as the ad listener. An ad
 * is rendered, and the listener told, only while the loader exists and has finished loading.
 * Errors are mapped to NO_FILL or OTHER. After onDestroy, loadAd and any late ads are ignored.
 */
package com.sellevex.mediacion.admob

import android.content.Context
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import timber.log.Timber

class AdMobNativeAdDelegate(
    private val nativeAdRenderer: NativeAdRenderer<NativeAd>,
    private val adUnit: String,
    private val nativeAdOptions: NativeAdOptions,
    private val adRequest: AdRequest = AdRequest.Builder().build(),
    private val showPlaceHolder: Boolean = false
) : AdListener(),
    NativeAdDelegate,
    NativeAd.OnNativeAdLoadedListener {

    private var adLoader: AdLoader? = null

    private var loadingListener: LoadingAdListener<NativeAdDelegate>? = null

    override fun onCreate(context: Context) {
        if (showPlaceHolder) {
            nativeAdRenderer.layoutPlaceHolder()
        }
        adLoader = AdLoader.Builder(context, adUnit)
            .forNativeAd(this)
            .withAdListener(this)
            .withNativeAdOptions(nativeAdOptions)
            .build()
    }

    /**
     * Does nothing unless onCreate has built the loader.
     */
    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        loadingListener = listener
        adLoader?.loadAd(adRequest)
    }

    override fun onDestroy() {
        adLoader = null
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Timber.e("Error charging NativeAd from AdMob: " + error.code)
        // An empty inventory is reported as NO_FILL; every other error code becomes OTHER.
        if (error.code == AdRequest.ERROR_CODE_NO_FILL) {
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        } else {
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // This check skips ads while the loader still reports loading, and also after onDestroy.
        if (adLoader != null && !adLoader!!.isLoading) {
            Timber.d("NativeAd cargado correctamente por AdMob")
            nativeAdRenderer.renderNativeAd(ad)
            loadingListener?.onAdLoaded(this)
        }
    }
}
