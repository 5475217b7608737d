package com.sellevex.mediacion.core

import android.os.Handler
import android.os.Looper
import com.sellevex.mediacion.core.LoadingAdListener.AdLoadError
import timber.log.Timber

/**
 * Clase base para implementar un delegado, la cual está preparada para gestionar los fills y no fills que se puedan recibir
 * por parte de los delegados
 *
 * @param delegates Lista de DelegateOption  donde deberemos de incluir todos los delegados que queramos usar en nuestra implementación
 * del mediador. Nota: el orden de los elementos es muy importante, ya que definirá las preferencias a la hora de mostrar anuncios
 * @param loop Define si tras encolar todos los elementos debemos volver a empezar por el primero (true) o quedarnos sin
 * delegado seleccionado (false)
 */
abstract class BaseMediationDelegate<T>(
    private val delegates: List<DelegateOption<T>>,
    private val loop: Boolean = true
) : LoadingAdListener<T>, ShowedAdListener {

    /**
     * Read from delayed callbacks, so a change made on another thread is seen.
     */
    @Volatile
    private var destroyed = false

    private var errorRetries = 0
    private var noFillRetries = 0
    /**
     * -1 means no delegate selected; every lookup uses getOrNull, so it is a no-op then.
     */
    private var currentDelegateIndex = -1

    private lateinit var handlerAds: Handler
    private var loadingListener: LoadingAdListener<T>? = null
    private var showingListener: ShowedAdListener? = null

    protected fun initialize() {
        // Retries are posted on the main looper, so delayed loads run on the UI thread.
        handlerAds = Handler(Looper.getMainLooper())
        if (delegates.isNotEmpty())
            setCurrentDelegate(0)
    }

    protected fun destroy() {
        destroyed = true
        // Drops pending delayed retries so none fires after destruction.
        handlerAds.removeCallbacksAndMessages(null)
        delegates.getOrNull(currentDelegateIndex)?.let {
            destroyDelegate(it.delegate)
        }
    }

    /**
     * Only the new delegate is initialized; the previous one is destroyed by the caller. An
     * out-of-range index leaves none selected.
     */
    protected fun setCurrentDelegate(index: Int) {
        if (destroyed)
            return
        val selectedDelegate = delegates.getOrNull(index)?.delegate
        selectedDelegate?.let { initializeDelegate(it) }
        errorRetries = 0
        noFillRetries = 0
        currentDelegateIndex = index
        Timber.d("Seleccionado el delegado: %s", selectedDelegate)
    }

    protected fun basePrepareAd(listener: LoadingAdListener<T>?) {
        // Stored even when destroyed, so the listener is kept for retries posted later.
        this.loadingListener = listener

        if (destroyed)
            return

        val currentDelegate = delegates.getOrNull(currentDelegateIndex)
        currentDelegate?.let { prepareAdFromDelegate(it.delegate, this) }
    }

    protected fun baseShowAd(listener: ShowedAdListener): Boolean {
        this.showingListener = listener

        if (destroyed)
            return false

        val currentDelegate = delegates.getOrNull(currentDelegateIndex)
        return currentDelegate?.let { showAdFromDelegate(it.delegate, this) } ?: false
    }

    //region Override methods
    override fun onAdClosed() {
        showingListener?.onAdClosed()
    }

    /**
     * A fill resets both counters, so the next failure starts a fresh retry budget.
     */
    override fun onAdLoaded(delegate: T) {
        errorRetries = 0
        noFillRetries = 0
        loadingListener?.onAdLoaded(delegate)
    }

    /**
     * Uses the current delegate, not the delegate argument, to pick retries and delays.
     */
    override fun onAdLoadFailed(delegate: T, error: AdLoadError) {
        val currentDelegate = delegates.getOrNull(currentDelegateIndex)
        currentDelegate?.let {
            // Retries exhausted: moves to the next delegate, wrapping to 0 only when loop is true;
            // otherwise the index becomes -1 and loading stops.
            if (!consumeRetry(it, error)) {
                destroyDelegate(it.delegate)
                if (currentDelegateIndex + 1 >= delegates.size) {
                    if (loop && delegates.isNotEmpty())
                        setCurrentDelegate(0)
                    else {
                        setCurrentDelegate(-1)
                        loadingListener?.onAdLoadFailed(delegate, error)
                    }
                } else
                    setCurrentDelegate(currentDelegateIndex + 1)
            }

            // The delay comes from the delegate that failed, even after a switch. Example:
            // retryDelayOnNoFill = 3000 waits 3 s before the next delegate loads.
            val delay =
                if (error == AdLoadError.NO_FILL) it.retryDelayOnNoFill else it.retryDelayOnError
            if (delay > 0L) {
                handlerAds.postDelayed({
                    basePrepareAd(loadingListener)
                }, delay)
            } else {
                // A zero delay reloads synchronously, so repeated immediate failures recurse
                // through this callback.
                basePrepareAd(loadingListener)
            }
        }
    }
    //endregion

    //region Abstract methods
    protected abstract fun prepareAdFromDelegate(
        delegate: T,
        listener: LoadingAdListener<T>
    )

    protected abstract fun showAdFromDelegate(
        delegate: T,
        listener: ShowedAdListener
    ): Boolean

    protected abstract fun destroyDelegate(
        delegate: T,
    )

    protected abstract fun initializeDelegate(
        delegate: T,
    )

    //endregion

    //region Private methods
    private fun consumeRetry(delegate: DelegateOption<T>, errorType: AdLoadError): Boolean {
        // Returns true and counts one retry while under the limit. Example: maxRetriesOnNoFill = 2
        // allows two retries, so three NO_FILL results before switching.
        return if (errorType == AdLoadError.NO_FILL) {
            if (noFillRetries >= delegate.maxRetriesOnNoFill)
                return false
            else
                noFillRetries += 1
            true
        } else {
            // Every error other than NO_FILL shares the errorRetries counter.
            if (errorRetries >= delegate.maxRetriesOnError)
                return false
            else
                errorRetries += 1
            true
        }
    }
    //endregion
}
