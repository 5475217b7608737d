package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sellevex.mediacion.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Renderer por defecto de un NativeAd de AdMob con forma de banner: icono, titular y botón de acción en una sola fila
 */
class AdMobDefaultNativeAdAppInstallBannerRenderer(parent: ViewGroup) : AdMobNativeAdRenderer(parent) {

    override fun getLayout(): Int = R.layout.admob_native_ad_app_install_banner

    override fun setupNativeView(nativeView: NativeAdView, nativeAd: NativeAd) {
        val headline = nativeView.findViewById<TextView>(R.id.admob_native_ad_headline)
        headline.text = nativeAd.headline
        nativeView.setHeadlineView(headline)

        val callToAction = nativeView.findViewById<Button>(R.id.admob_native_ad_call_to_action)
        callToAction.text = nativeAd.callToAction
        nativeView.setCallToActionView(callToAction)

        val icon = nativeView.findViewById<ImageView>(R.id.admob_native_ad_icon)
        icon.setImageDrawable(nativeAd.icon?.drawable)
        nativeView.setIconView(icon)
    }
}
