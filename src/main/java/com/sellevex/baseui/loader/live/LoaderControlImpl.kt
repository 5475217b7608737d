/*
 * Keeps the loading flag in a private MutableLiveData exposed read-only as loading; every show and
 * hide call ends in setLoading.
 */
package com.sellevex.baseui.loader.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class LoaderControlImpl : LoaderControl {
    protected val _loading = MutableLiveData<Boolean>()
    override val loading: LiveData<Boolean> = _loading

    override fun showLoading(uiThread: Boolean) = setLoading(true, uiThread)
    override fun hideLoading(uiThread: Boolean) = setLoading(false, uiThread)

    override fun setLoading(isLoading: Boolean, uiThread: Boolean) {
        // Assigning value needs the main thread, while postValue defers the write, so isLoading
        // can still return the old state just after.
        if (uiThread) _loading.value = isLoading
        else _loading.postValue(isLoading)
    }

    override suspend fun showLoadingUiThread() = setLoadingUiThread(true)
    override suspend fun hideLoadingUiThread() = setLoadingUiThread(false)

    override suspend fun setLoadingUiThread(isLoading: Boolean) {
        // Running on Dispatchers.Main allows the direct write from any coroutine.
        withContext(Dispatchers.Main) {
            setLoading(isLoading, true)
        }
    }

    /**
     * Null before any update counts as not loading.
     */
    override fun isLoading(): Boolean = loading.value ?: false
}
