/*
 * Runs an ordered list of banner delegates as a single banner. onCreate stores the context and
 * selects the first delegate. loadAd asks the selected delegate to load, with this object as its
 * listener, so the base class can retry or move to the next delegate on failure. Each newly
 * selected delegate is created with the stored context, and onDestroy must be the last call.
 */
package com.sellevex.mediacion.core

import android.content.Context

class BannerMediationDelegate(delegates: List<DelegateOption<BannerAdDelegate>>, loop: Boolean = true) : BaseMediationDelegate<BannerAdDelegate>(delegates, loop), BannerAdDelegate {

    private var context: Context? = null

    override fun initializeDelegate(delegate: BannerAdDelegate) {
        // Throws when no context is stored, which is the case before onCreate or after onDestroy.
        context?.let { delegate.onCreate(it) }
            ?: throw java.lang.IllegalStateException("No se puede inicializar un delegado sin haber pasado por el método onCreate (compruebe que no esté llamando a este método después del destroy())")
    }

    override fun destroyDelegate(delegate: BannerAdDelegate) {
        delegate.onDestroy()
    }

    override fun prepareAdFromDelegate(
        delegate: BannerAdDelegate,
        listener: LoadingAdListener<BannerAdDelegate>
    ) {
        delegate.loadAd(listener)
    }

    override fun showAdFromDelegate(
        delegate: BannerAdDelegate,
        listener: ShowedAdListener
    ): Boolean {
        // Banners have no separate show step, so this always reports that nothing was shown.
        return false
    }

    override fun onCreate(context: Context) {
        this.context = context
        initialize()
    }

    override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>) {
        basePrepareAd(listener)
    }

    override fun onDestroy() {
        destroy()
        context = null
    }


    class Builder(private val loop: Boolean = true) {

        private val delegates = mutableListOf<DelegateOption<BannerAdDelegate>>()

        fun addDelegate(
            delegate: BannerAdDelegate,
            retriesOnError: Int,
            delayOnError: Long,
            retriesOnNoFill: Int,
            delayOnNoFill: Long
        ): Builder {
            // Insertion order is preference order; the first delegate added is the one selected at
            // onCreate.
            delegates.add(
                DelegateOption(
                    delegate,
                    retriesOnError,
                    delayOnError,
                    retriesOnNoFill,
                    delayOnNoFill
                )
            )
            return this
        }

        fun build(): BannerMediationDelegate {
            return BannerMediationDelegate(delegates, loop)
        }
    }
}
