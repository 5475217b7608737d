/*
 * Pairs the activity with a data binding of type T and a view model of type V, which is created
 * lazily on first access. bind replaces the parent's plain setContentView, and onCreate runs the
 * parent sequence before internalOnCreate.
 */
package com.sellevex.baseui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.sellevex.baseui.vm.VMBase

abstract class BaseActivityVm<T : ViewDataBinding, V: VMBase>(): BaseActivity(), IViewBaseVM<T, V> {

    /**
     * This is assigned only when layout is positive. Reading it otherwise throws an
     * uninitialized-property error.
     */
    override lateinit var binding: T
    var parentClass: Boolean = false
    override val viewModel: V by lazy { getViewModelInit() }

    abstract override val classVM: Class<V>

    abstract override val layout: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        internalOnCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        // Back is consumed when the view model returns true. Otherwise the default back behaviour
        // runs.
        if (!viewModel.backPressed()) {
            super.onBackPressed()
        }
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = this

    override fun bind() {
        preBind()
        if (layout > 0) {
            binding = DataBindingUtil.setContentView(this, layout)
            postBind()
        }
        setListeners()
    }

}
