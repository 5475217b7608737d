package com.sellevex.mediacion.admob.defaultrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Implementación preparada para un NativeAd de AdMob, el cual va a delegar en otro método la clase concreta que debe implementar
 *
 * Por defecto, mientras no haya anuncio, ocultará el layout del placeholder
 *
 * @property parent Viewgroup donde se inflará el anuncio. Recomendamos mantener una referencia a él y meter el anuncio en el interior
 * de dicho contenedor, de esta forma, podremos usar esta clase en cualquier contexto
 */
abstract class AdMobNativeAdRenderer(private val parent: ViewGroup) : NativeAdRenderer<NativeAd> {

    /**
     * Inflates with a null root, so layout params from the XML root are not applied until addView.
     */
    override fun layoutPlaceHolder() {
        val inflater = LayoutInflater.from(parent.context)
        // If getLayout() does not inflate a NativeAdView, parent is still cleared and stays empty.
        val adView = inflater.inflate(getLayout(), null) as? NativeAdView
        parent.removeAllViews()
        adView?.let {
            setupPlaceHolderView(adView)
            parent.addView(adView)
        }
    }

    /**
     * Each render inflates a new view and replaces the previous one, so no view state carries over
     * between ads.
     */
    override fun renderNativeAd(nativeAd: NativeAd) {
        val inflater = LayoutInflater.from(parent.context)
        val adView = inflater.inflate(getLayout(), null) as? NativeAdView
        parent.removeAllViews()
        adView?.let {
            setupNativeView(adView, nativeAd)
            // Set after setupNativeView so the asset views are already registered when the ad is
            // bound to the view.
            adView.nativeAd = nativeAd
            parent.addView(adView)
        }
    }

    /**
     * El layout del NativeAdView que debe rellenar la clase anfitrión con los datos en tiempo de ejecución
     */
    abstract fun getLayout(): Int

    /**
     * Método donde implementar todo lo que necesitemos realizar con los datos del anuncio en nuestro layout
     */
    abstract fun setupNativeView(nativeView: NativeAdView, nativeAd: NativeAd)

    /**
     * Método por defecto mientras se carga el anuncio que simplemente lo ocultará. Sobreescribir si se quiere hacer otra cosa
     * cuando todavía no hay anuncio (por ejemplo, mostrar alguna imagen, o rellenar algún texto estático)
     */
    open fun setupPlaceHolderView(nativeView: NativeAdView) {
        // INVISIBLE keeps the layout's space, so the container does not resize when the ad
        // arrives.
        nativeView.visibility = View.INVISIBLE
    }
}
