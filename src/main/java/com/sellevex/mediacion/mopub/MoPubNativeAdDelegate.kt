/*
 * Requests MoPub native ads for one ad unit and passes each loaded ad to the supplied renderer.
 * The loading listener is told only after that. onCreate builds the MoPubNative with this class as
 * its network listener and registers the renderers. loadAd and onDestroy use the lateinit field,
 * so onCreate must run first. Each loadAd sends a fresh request for the desired assets and
 * replaces the stored listener.
 */
package com.sellevex.mediacion.mopub

import android.content.Context

import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.RequestParameters
import com.mopub.nativeads.StaticNativeAd

import java.util.EnumSet

import timber.log.Timber

/**
 * Implementación para Native Ads basada en la librería de MoPub
 */
internal class MoPubNativeAdDelegate(
    private val nativeAdRenderer: MoPubNativeAdRenderer<NativeAd>,
    private val adUnit: String,
    private val desiredAssets: EnumSet<RequestParameters.NativeAdAsset>
) : NativeAdDelegate, MoPubNative.MoPubNativeNetworkListener {

    private lateinit var moPubNative: MoPubNative
    private var loadingListener: LoadingAdListener<NativeAdDelegate>? = null

    override fun onCreate(context: Context) {
        moPubNative = MoPubNative(
            context,
            adUnit,
            this
        )

        // Every renderer the supplied renderer offers is registered before any request is made.
        for (mpRenderer in nativeAdRenderer.getMoPubAdRenderers<StaticNativeAd>()) {
            moPubNative.registerAdRenderer(mpRenderer)
        }
    }

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>?) {
        loadingListener = listener
        moPubNative.makeRequest(
            RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build()
        )
    }

    override fun onDestroy() {
        moPubNative.destroy()
    }

    override fun onNativeLoad(nativeAd: NativeAd) {
        Timber.d("NativeAd cargado correctamente por MoPub")

        // Rendering comes before onAdLoaded, so the listener is notified only once the renderer
        // holds the ad.
        nativeAdRenderer.renderNativeAd(nativeAd)
        loadingListener?.onAdLoaded(this)
    }

    override fun onNativeFail(errorCode: NativeErrorCode?) {
        Timber.e("Error al cargar el NativeAd desde MoPub: $errorCode")

        // Only NETWORK_NO_FILL becomes NO_FILL. A null code or any other code becomes OTHER.
        if (errorCode === NativeErrorCode.NETWORK_NO_FILL)
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.NO_FILL)
        else
            loadingListener?.onAdLoadFailed(this, LoadingAdListener.AdLoadError.OTHER)
    }
}
