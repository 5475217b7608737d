package com.sellevex.mediacion.mopub

import com.sellevex.mediacion.core.NativeAdRenderer
import com.mopub.nativeads.BaseNativeAd
import com.mopub.nativeads.MoPubAdRenderer

/**
 * Interfaz para renderizar un objeto de tipo [T] para las distintas bibliotecas de MoPub
 */
internal interface MoPubNativeAdRenderer<T> : NativeAdRenderer<T> {

    /**
     * MoPub renderers for ad type H; the native delegate registers each one.
     */
    fun <H : BaseNativeAd> getMoPubAdRenderers(): List<MoPubAdRenderer<H>>
}
