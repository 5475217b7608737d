/*
 * Uses the parent's asset filling unchanged with its own layout, which therefore needs the
 * headline, call-to-action and icon views.
 */
package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import com.sellevex.mediacion.R

/**
 * Renderer por defecto de un NativeAd grande de AdMob: icono, titular, texto y botón de acción a todo el ancho
 */
class AdMobDefaultNativeAdAppInstallBigRenderer(parent: ViewGroup) : AdMobDefaultNativeAdAppInstallRenderer(parent) {

    override fun getLayout(): Int = R.layout.admob_native_ad_app_install_big
}
