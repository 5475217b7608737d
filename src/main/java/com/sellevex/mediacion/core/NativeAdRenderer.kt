/*
 * Generic over the network's native ad type T; renderNativeAd takes an ad that has already loaded.
 */
package com.sellevex.mediacion.core

/**
 * Draws a native ad of type T from one ad network into the view it was given.
 */
interface NativeAdRenderer<T> {

    /**
     * Lays out the placeholder shown while no ad has been loaded.
     */
    fun layoutPlaceHolder()

    fun renderNativeAd(nativeAd: T)
}
