/*
 * Supplies a FragmentBaseVmDagger with its modelFactory and dispatchingAndroidInjector fields,
 * generic over the binding type T and view-model type V, through Dagger's MembersInjector
 * contract. The two Providers given at construction are read inside injectMembers, and each value
 * goes to its own static setter.
 */
package com.sellevex.dagger.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.baseui.vm.VMBase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FragmentBaseVmDagger_MembersInjector<T extends ViewDataBinding, V extends VMBase> implements MembersInjector<FragmentBaseVmDagger<T, V>> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

    /**
     * First argument is the view-model factory Provider and second the injector Provider, the
     * opposite of the field order above.
     */
    public FragmentBaseVmDagger_MembersInjector(Provider<ViewModelProvider.Factory> provider, Provider<DispatchingAndroidInjector<Object>> provider2) {
        this.modelFactoryProvider = provider;
        this.dispatchingAndroidInjectorProvider = provider2;
    }

    @Override
    public void injectMembers(FragmentBaseVmDagger<T, V> instance) {
        // Each call fetches fresh values from both Providers, setting the factory first.
        injectModelFactory(instance, this.modelFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
    }

    /**
     * Direct field write that callers can use without a Provider.
     */
    public static <T extends ViewDataBinding, V extends VMBase> void injectModelFactory(FragmentBaseVmDagger<T, V> instance, ViewModelProvider.Factory modelFactory) {
        instance.modelFactory = modelFactory;
    }

    public static <T extends ViewDataBinding, V extends VMBase> void injectDispatchingAndroidInjector(FragmentBaseVmDagger<T, V> instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Takes its Providers in the same order as the constructor.
     */
    public static <T extends ViewDataBinding, V extends VMBase> MembersInjector<FragmentBaseVmDagger<T, V>> create(Provider<ViewModelProvider.Factory> provider, Provider<DispatchingAndroidInjector<Object>> provider2) {
        return new FragmentBaseVmDagger_MembersInjector<>(provider, provider2);
    }
}
