/*
 * Keeps the parent renderer's view setup and swaps only the layout, so that layout must still hold
 * the headline, call-to-action and icon ids.
 */
package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import com.sellevex.mediacion.R

/**
 * Renderer por defecto de un NativeAd de AdMob con forma de banner: icono, titular y botón de acción en una sola fila
 */
class AdMobDefaultNativeAdAppInstallBannerRenderer(parent: ViewGroup) : AdMobDefaultNativeAdAppInstallRenderer(parent) {

    override fun getLayout(): Int = R.layout.admob_native_ad_app_install_banner
}
