/*
 * Base view-model activity that injects itself with Dagger and supplies the injected
 * ViewModelProvider.Factory as the base class's view-model factory. onCreate calls the overridable
 * inject(): if it returns true, the normal super.onCreate runs; otherwise baseOnCreate is called
 * instead.
 */
package com.sellevex.dagger.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.sellevex.baseui.BaseActivityVm
import com.sellevex.baseui.vm.VMBase
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class ActivityBaseVmDagger<T: ViewDataBinding, V : VMBase>  : BaseActivityVm<T, V>(),
    HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        if (inject()) {
            super.onCreate(savedInstanceState)
        } else {
            baseOnCreate(savedInstanceState)
        }
    }

    /**
     * Subclasses may override this to skip or replace injection; returning false sends onCreate to
     * baseOnCreate.
     */
    open fun inject(): Boolean {
        AndroidInjection.inject(this)
        return true
    }

    override val viewModelFactory: ViewModelProvider.Factory get() {
        return modelFactory
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
