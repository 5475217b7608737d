/*
 * Adds Dagger injection to a view-model bottom sheet fragment: onAttach fills both injected
 * fields, the injected factory is handed to the base class through viewModelFactory, and the
 * dispatching injector is exposed so fragments nested in this one can be injected.
 */
package com.sellevex.dagger.fragment

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.sellevex.baseui.fragment.BottomSheetFragmentBaseVm
import com.sellevex.baseui.vm.VMBase
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BottomSheetFragmentBaseVmDagger<T : ViewDataBinding, V : VMBase> : BottomSheetFragmentBaseVm<T, V>(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    override val viewModelFactory: ViewModelProvider.Factory get() {
        return modelFactory
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before base-class
        // code can reach viewModelFactory; reading modelFactory while unset throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
