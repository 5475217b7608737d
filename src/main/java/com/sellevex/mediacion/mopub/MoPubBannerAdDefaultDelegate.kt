package com.sellevex.mediacion.mopub

import android.content.Context
import android.view.ViewGroup

import com.mopub.mobileads.MoPubView

/**
 * Implementación de [MoPubBannerAdDelegate] que coloca el [MoPubView]
 * en un contenedor [ViewGroup] que recibe en el constructor
 */
internal class MoPubBannerAdDefaultDelegate(
    private val parent: ViewGroup,
    adUnit: String,
    size: MoPubView.MoPubAdSize
) : MoPubBannerAdDelegate(adUnit, size) {

    override fun onCreate(context: Context) {
        super.onCreate(context)
        // Clears the container so only this banner remains; super.onCreate runs first so adView
        // exists.
        parent.removeAllViews()
        parent.addView(adView)
    }
}
