/*
 * Contract for a boolean loading flag observed through loading; the plain setters take a uiThread
 * flag that defaults to false, and the suspend setters take none.
 */
package com.sellevex.baseui.loader.live

import androidx.lifecycle.LiveData

interface LoaderControl {
    fun showLoading(uiThread: Boolean = false)
    fun hideLoading(uiThread: Boolean = false)
    fun setLoading(isLoading: Boolean, uiThread: Boolean = false)

    suspend fun showLoadingUiThread()
    suspend fun hideLoadingUiThread()
    suspend fun setLoadingUiThread(isLoading: Boolean)

    fun isLoading(): Boolean

    val loading: LiveData<Boolean>
}
