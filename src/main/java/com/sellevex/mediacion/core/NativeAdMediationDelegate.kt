/*
 * Native ad source that mediates among other native sources through BaseMediationDelegate, filling
 * in its hooks: initializeDelegate creates a child with the stored context, prepareAdFromDelegate
 * loads from it, and destroyDelegate destroys it. onCreate stores the context and then calls
 * initialize, loadAd passes the listener to basePrepareAd, and onDestroy calls destroy and then
 * drops the context. Children can therefore only be created between onCreate and onDestroy.
 */
package com.sellevex.mediacion.core

import android.content.Context

/**
 * Native ads are rendered by the delegate that loads them; like a banner, there is no separate
 * show step.
 */
class NativeAdMediationDelegate(delegates: List<DelegateOption<NativeAdDelegate>>, loop: Boolean = true) : BaseMediationDelegate<NativeAdDelegate>(delegates, loop), NativeAdDelegate {

    private var context: Context? = null

    override fun initializeDelegate(delegate: NativeAdDelegate) {
        // With no context, that is before onCreate or after onDestroy, this throws
        // IllegalStateException.
        context?.let { delegate.onCreate(it) }
            ?: throw java.lang.IllegalStateException("No se puede inicializar un delegado sin haber pasado por el método onCreate (compruebe que no esté llamando a este método después del destroy())")
    }

    override fun destroyDelegate(delegate: NativeAdDelegate) {
        delegate.onDestroy()
    }

    override fun prepareAdFromDelegate(
        delegate: NativeAdDelegate,
        listener: LoadingAdListener<NativeAdDelegate>
    ) {
        delegate.loadAd(listener)
    }

    override fun showAdFromDelegate(
        delegate: NativeAdDelegate,
        listener: ShowedAdListener
    ): Boolean {
        // Returns false for any delegate without touching the listener, so no close is ever
        // reported through it.
        return false
    }

    override fun onCreate(context: Context) {
        // Stored before initialize, since initializeDelegate throws while it is null.
        this.context = context
        initialize()
    }

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>) {
        basePrepareAd(listener)
    }

    override fun onDestroy() {
        destroy()
        context = null
    }


    /**
     * Delegates are tried in the order they are added.
     */
    class Builder(private val loop: Boolean = true) {

        private val delegates = mutableListOf<DelegateOption<NativeAdDelegate>>()

        fun addDelegate(
            delegate: NativeAdDelegate,
            retriesOnError: Int,
            delayOnError: Long,
            retriesOnNoFill: Int,
            delayOnNoFill: Long
        ): Builder {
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

        fun build(): NativeAdMediationDelegate {
            return NativeAdMediationDelegate(delegates, loop)
        }
    }
}
