/*
 * Adds to the basic loader control a loading state tied to Loading entries. Every show, hide or
 * set call names the entry it concerns, and isLoading(loading) asks about one entry.
 */
package com.sellevex.baseui.loader.live.complex

import androidx.lifecycle.LiveData
import com.sellevex.baseui.loader.live.LoaderControl
import com.sellevex.baseui.loader.model.Loading

/**
 * LoaderControl that also keeps several Loading entries at once; loadingComplex holds the last one
 * that can be cancelled.
 */
interface LoaderControlComplex : LoaderControl {
    fun showLoading(loading: Loading, uiThread: Boolean = false)
    fun hideLoading(loading: Loading, uiThread: Boolean = false)
    fun setLoading(loading: Loading, add: Boolean, uiThread: Boolean = false)

    /**
     * The suspend variants take no uiThread flag, unlike the plain ones, where the flag defaults
     * to false.
     */
    suspend fun showLoadingUiThread(loading: Loading)
    suspend fun hideLoadingUiThread(loading: Loading)
    suspend fun setLoadingUiThread(loading: Loading, add: Boolean)

    fun isLoading(loading: Loading): Boolean

    val loadingComplex: LiveData<Loading>
}
