/*
 * Keeps a list of active Loading entries and derives two LiveData views from it: a Boolean that is
 * true while the list is non-empty, and the last entry that has a cancel handler. Callers add or
 * remove entries, either directly or from coroutines on the main dispatcher, and each change emits
 * the list. The parameterless show and hide calls toggle one shared private entry.
 */
package com.sellevex.baseui.loader.live.complex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.sellevex.baseui.livedata.list.MutableListLiveData
import com.sellevex.baseui.loader.model.Loading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoaderControlComplexImpl : LoaderControlComplex {

    private val _loadings = MutableListLiveData<Loading>()
    private val _loading = MediatorLiveData<Boolean>().apply {
        // True whenever at least one entry remains, so showing two entries and hiding one still
        // gives true.
        addSource(_loadings) { newData -> value = newData.isNotEmpty() }
    }

    // Most recently added loading that can be cancelled, or null if there is none
    private val _loadingComplex = MediatorLiveData<Loading>().apply {
        addSource(_loadings) { newData ->
            value = newData.findLast { it.onCancel != null }
        }
    }

    /**
     * Single shared entry for the Boolean overloads, so repeated showLoading() calls add it once
     * and one hideLoading() removes it.
     */
    private val loadingEmpty = Loading()

    override val loadingComplex: LiveData<Loading> = _loadingComplex
    override val loading: LiveData<Boolean> = _loading

    override fun showLoading(loading: Loading, uiThread: Boolean) {
        setLoading(loading, true, uiThread)
    }

    override fun hideLoading(loading: Loading, uiThread: Boolean) {
        setLoading(loading, false, uiThread)
    }

    override fun setLoading(loading: Loading, add: Boolean, uiThread: Boolean) {
        if (add) {
            // Skips an entry already present, so an entry shown twice needs only one hide.
            if (isLoading(loading).not()) _loadings.add(loading, false)
        } else {
            _loadings.delete(loading, false)
        }
        // Emits even when nothing changed, such as when hiding an entry that was never shown.
        _loadings.emit(uiThread)
    }


    override suspend fun showLoadingUiThread(loading: Loading) {
        setLoadingUiThread(loading, true)
    }

    override suspend fun hideLoadingUiThread(loading: Loading) {
        setLoadingUiThread(loading, false)
    }

    override suspend fun setLoadingUiThread(loading: Loading, add: Boolean) {
        withContext(Dispatchers.Main) {
            setLoading(loading, add, true)
        }
    }

    override fun isLoading(): Boolean {
        // Reads the cancellable view rather than loading, so it is false while every remaining
        // entry has a null onCancel.
        return loadingComplex.value != null
    }

    override fun isLoading(loading: Loading): Boolean {
        return _loadings.contains(loading)
    }

    override fun showLoading(uiThread: Boolean) {
        setLoading(true, uiThread)
    }

    override fun hideLoading(uiThread: Boolean) {
        setLoading(false, uiThread)
    }

    override fun setLoading(isLoading: Boolean, uiThread: Boolean) {
        when {
            isLoading && !_loadings.contains(loadingEmpty) -> setLoading(loadingEmpty, true, uiThread)
            isLoading.not() && _loadings.contains(loadingEmpty) -> setLoading(loadingEmpty, false, uiThread)
        }
    }

    override suspend fun showLoadingUiThread() {
        setLoadingUiThread(true)
    }

    override suspend fun hideLoadingUiThread() {
        setLoadingUiThread(false)
    }

    override suspend fun setLoadingUiThread(isLoading: Boolean) {
        withContext(Dispatchers.Main) {
            // Passes uiThread as true because this block already runs on Dispatchers.Main.
            setLoading(isLoading, true)
        }
    }
}
