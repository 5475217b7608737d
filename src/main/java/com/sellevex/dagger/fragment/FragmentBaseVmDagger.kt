/*
 * Adds Dagger injection to a view-model fragment: onAttach calls inject() before the superclass,
 * the injected factory reaches the base class through viewModelFactory, and the dispatching
 * injector is exposed for nested fragments.
 */
package com.sellevex.dagger.fragment

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.sellevex.baseui.fragment.FragmentBaseVm
import com.sellevex.baseui.vm.VMBase
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Dagger Version
 */
abstract class FragmentBaseVmDagger<T : ViewDataBinding, V : VMBase> : FragmentBaseVm<T, V>(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    override val viewModelFactory: ViewModelProvider.Factory get() {
        return modelFactory
    }

    /**
     * Subclasses may override this to change how they are injected; whatever they do must set
     * modelFactory and dispatchingAndroidInjector, since the getters below read them without a
     * check.
     */
    open fun inject() {
        AndroidSupportInjection.inject(this)
    }

    override fun onAttach(context: Context) {
        // Called before super.onAttach so the fields are injected before base-class attach code
        // runs.
        inject()
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
