/*
 * Fills an AdMob NativeAdView from a NativeAd. Each asset is written into its view, and each view
 * is registered on the NativeAdView so AdMob knows which view shows which asset.
 */
package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sellevex.mediacion.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Renderer por defecto de un NativeAd pequeño de AdMob: icono, titular, texto y botón de acción. Los renderers
 * grande y de banner cambian sólo el layout; el texto se rellena si el layout lo tiene
 */
open class AdMobDefaultNativeAdAppInstallRenderer(parent: ViewGroup) : AdMobNativeAdRenderer(parent) {

    override fun getLayout(): Int = R.layout.admob_native_ad_app_install

    override fun setupNativeView(nativeView: NativeAdView, nativeAd: NativeAd) {
        // Headline, call-to-action and icon must be in the layout: for a missing one, findViewById
        // gives null and setting its content throws.
        val headline = nativeView.findViewById<TextView>(R.id.admob_native_ad_headline)
        headline.text = nativeAd.headline
        nativeView.setHeadlineView(headline)

        nativeView.findViewById<TextView?>(R.id.admob_native_ad_body)?.let { body ->
            body.text = nativeAd.body
            nativeView.setBodyView(body)
        }

        val callToAction = nativeView.findViewById<Button>(R.id.admob_native_ad_call_to_action)
        callToAction.text = nativeAd.callToAction
        nativeView.setCallToActionView(callToAction)

        val icon = nativeView.findViewById<ImageView>(R.id.admob_native_ad_icon)
        // A missing icon gives a null drawable, which empties the image, yet the icon view is
        // still registered.
        icon.setImageDrawable(nativeAd.icon?.drawable)
        nativeView.setIconView(icon)
    }
}
