/*
 * Implements LoaderControlComplex by passing every call, plain and suspend, unchanged to the given
 * ParentVM. It also exposes that view model's loading and loadingComplex LiveData as its own.
 * Callers therefore read and change the parent's loading state rather than a separate copy, and
 * all threading and bookkeeping stay with parentVM.
 */
package com.sellevex.baseui.loader.live.complex

import androidx.lifecycle.LiveData
import com.sellevex.baseui.loader.model.Loading
import com.sellevex.baseui.vm.ParentVM

open class LoaderControlComplexBridgeImpl(val parentVM: ParentVM) : LoaderControlComplex {

    override fun showLoading(uiThread: Boolean) {
        parentVM.showLoading(uiThread)
    }

    override fun hideLoading(loading: Loading, uiThread: Boolean) {
        parentVM.hideLoading(loading, uiThread)
    }

    override fun hideLoading(uiThread: Boolean) {
        parentVM.hideLoading(uiThread)
    }

    /**
     * The add flag and the uiThread choice pass through unchanged, and parentVM decides how they
     * apply.
     */
    override fun setLoading(loading: Loading, add: Boolean, uiThread: Boolean) {
        parentVM.setLoading(loading, add, uiThread)
    }

    override fun setLoading(isLoading: Boolean, uiThread: Boolean) {
        parentVM.setLoading(isLoading, uiThread)
    }

    /**
     * The suspend forwards suspend only for as long as the parent's matching call does.
     */
    override suspend fun showLoadingUiThread(loading: Loading) {
        parentVM.showLoadingUiThread(loading)
    }

    override fun isLoading(): Boolean {
        return parentVM.isLoading()
    }

    override fun showLoading(loading: Loading, uiThread: Boolean) {
        parentVM.showLoading(loading, uiThread)
    }

    override suspend fun showLoadingUiThread() {
        parentVM.showLoadingUiThread()
    }

    override suspend fun hideLoadingUiThread(loading: Loading) {
        parentVM.hideLoadingUiThread(loading)
    }

    override suspend fun hideLoadingUiThread() {
        parentVM.hideLoadingUiThread()
    }

    override suspend fun setLoadingUiThread(loading: Loading, add: Boolean) {
        parentVM.setLoadingUiThread(loading, add)
    }

    override suspend fun setLoadingUiThread(isLoading: Boolean) {
        parentVM.setLoadingUiThread(isLoading)
    }

    override fun isLoading(loading: Loading): Boolean {
        return parentVM.isLoading(loading)
    }

    /**
     * Both properties are read once at construction, so they keep the LiveData objects parentVM
     * held at that time.
     */
    override val loading: LiveData<Boolean> = parentVM.loading
    override val loadingComplex: LiveData<Loading> = parentVM.loadingComplex
}
