/*
 * Presents an ordered list of interstitial delegates as one InterstitialAdDelegate. onCreate keeps
 * a weak reference to the activity and selects the first delegate. prepareAd and showAd forward to
 * the selected delegate, with this object as its listener, and the base class retries or advances
 * on load failures. onCreate must run before any other call, because the activity reference and
 * the base handler are both set there.
 */
package com.sellevex.mediacion.core

import android.app.Activity
import java.lang.ref.WeakReference

class InterstitialMediationDelegate(delegates: List<DelegateOption<InterstitialAdDelegate>>, loop: Boolean = true) : BaseMediationDelegate<InterstitialAdDelegate>(delegates, loop), InterstitialAdDelegate {

    private lateinit var wrActivity: WeakReference<Activity>

    override fun initializeDelegate(delegate: InterstitialAdDelegate) {
        // If the activity has already been collected, the newly selected delegate gets no onCreate
        // and no error is raised.
        wrActivity.get()?.let { delegate.onCreate(it) }
    }

    /**
     * Prepara un anuncio que luego podrá ser mostrado con el método showAd
     *
     * @param listener: Listener donde se recibirán los eventos generados por el anuncio
     */
    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>) {
        basePrepareAd(listener)
    }

    override fun prepareAdFromDelegate(
        delegate: InterstitialAdDelegate,
        listener: LoadingAdListener<InterstitialAdDelegate>
    ) {
        delegate.prepareAd(listener)
    }

    override fun showAdFromDelegate(
        delegate: InterstitialAdDelegate,
        listener: ShowedAdListener
    ): Boolean {
        return delegate.showAd(listener)
    }

    override fun onCreate(activity: Activity) {
        wrActivity = WeakReference(activity)
        initialize()
    }

    override fun onDestroy() {
        destroy()
    }

    override fun destroyDelegate(delegate: InterstitialAdDelegate) {
        delegate.onDestroy()
    }

    /**
     * Returns false after destroy, or when the list ran out without looping, because no delegate
     * is then selected.
     */
    override fun showAd(listener: ShowedAdListener): Boolean {
        return baseShowAd(listener)
    }


    class Builder(private val loop: Boolean = true) {

        private val delegates = mutableListOf<DelegateOption<InterstitialAdDelegate>>()

        fun addDelegate(
            delegate: InterstitialAdDelegate,
            retriesOnError: Int,
            delayOnError: Long,
            retriesOnNoFill: Int,
            delayOnNoFill: Long
        ): Builder {
            // With retriesOnError 2, consumeRetry lets the first two failed loads retry this
            // delegate, and the third failure advances to the next one.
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

        fun build(): InterstitialMediationDelegate {
            return InterstitialMediationDelegate(delegates, loop)
        }
    }
}
