package com.sellevex.mediacion.admob.defaultrenderers

import android.content.Context
import android.view.ViewGroup
import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

/**
 * Delegado que se encargará de renderizar un banner de AdMob sobre cualquier ViewGroup que le indiquemos
 *
 * @param parent ViewGroup donde se inflará el anuncio. Mantenga la referencia a la View original, ya que luego se limpiarán sus hijos
 * cada vez que se renderice un anuncio
 * @param adUnit Ad unit de AdMob del formato Banner que se usará para reclamar los anuncios
 * @param size Tamaño que ocupará el anuncio cuando sea inflado sobre pantalla
 * @param adRequest Objeto AdRequest con que se especifiquen cualquier detalle/customización sobre cómo se quiere reclamar el anuncio
 */
class AdMobBannerAdDefaultDelegate(
    private val parent: ViewGroup,
    adUnit: String,
    size: AdSize,
    adRequest: AdRequest = AdRequest.Builder().build()
) :
    AdMobBannerAdDelegate(adUnit, size, adRequest) {

    /**
     * Calls super first so adView exists before it is attached to parent.
     */
    override fun onCreate(context: Context) {
        super.onCreate(context)
        // Clears parent every time, so any earlier banner or other child is dropped before the new
        // one is added.
        parent.removeAllViews()
        parent.addView(adView)
    }
}
