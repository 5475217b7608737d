/*
 * Keeps one observable loading flag and sets it from suspend calls; show and hide both go through
 * setLoading.
 */
package com.sellevex.baseui.loader.observable

import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class LoaderControlImpl : LoaderControl {

    override val loading = ObservableBoolean(false)
    override fun isLoading() = loading.get()

    override suspend fun hideLoading() {
        setLoading(false)
    }

    override suspend fun setLoading(isLoading: Boolean) {
        // Writes the flag on the main dispatcher whatever the caller's context, suspending until
        // the write is done.
        withContext(Dispatchers.Main) {
            loading.set(isLoading)
        }
    }

    override suspend fun showLoading() {
        setLoading(true)
    }

}
