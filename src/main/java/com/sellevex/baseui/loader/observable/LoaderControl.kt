/*
 * isLoading reads the state at once, while showLoading, hideLoading and setLoading can only be
 * called from a coroutine.
 */
package com.sellevex.baseui.loader.observable

import androidx.databinding.ObservableBoolean

/**
 * Loading state as an ObservableBoolean for data binding; the setters suspend to reach the main
 * thread.
 */
interface LoaderControl {
    val loading: ObservableBoolean
    fun isLoading(): Boolean
    suspend fun showLoading()
    suspend fun hideLoading()
    suspend fun setLoading(isLoading: Boolean)
}
