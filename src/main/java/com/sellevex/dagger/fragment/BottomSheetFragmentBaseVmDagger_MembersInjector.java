/*
 * Injects a ViewModelProvider.Factory and a DispatchingAndroidInjector into a
 * BottomSheetFragmentBaseVmDagger for any ViewDataBinding T and VMBase V, following Dagger's
 * MembersInjector contract. The constructor stores two Providers; injectMembers reads each once
 * and passes the values to two static setters, which can also be called directly.
 */
package com.sellevex.dagger.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.baseui.vm.VMBase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BottomSheetFragmentBaseVmDagger_MembersInjector<T extends ViewDataBinding, V extends VMBase> implements MembersInjector<BottomSheetFragmentBaseVmDagger<T, V>> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

    /**
     * Parameter order is factory Provider then injector Provider, reversed from the field
     * declarations, so swapping them would pass the wrong Provider.
     */
    public BottomSheetFragmentBaseVmDagger_MembersInjector(Provider<ViewModelProvider.Factory> provider, Provider<DispatchingAndroidInjector<Object>> provider2) {
        this.modelFactoryProvider = provider;
        this.dispatchingAndroidInjectorProvider = provider2;
    }

    @Override
    public void injectMembers(BottomSheetFragmentBaseVmDagger<T, V> instance) {
        // Factory first, injector second; both values are fetched on each call, not cached here.
        injectModelFactory(instance, this.modelFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
    }

    public static <T extends ViewDataBinding, V extends VMBase> void injectModelFactory(BottomSheetFragmentBaseVmDagger<T, V> instance, ViewModelProvider.Factory modelFactory) {
        instance.modelFactory = modelFactory;
    }

    /**
     * Assigns the field on the given instance with no null check.
     */
    public static <T extends ViewDataBinding, V extends VMBase> void injectDispatchingAndroidInjector(BottomSheetFragmentBaseVmDagger<T, V> instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Builds an injector from the two Providers in the constructor's order.
     */
    public static <T extends ViewDataBinding, V extends VMBase> MembersInjector<BottomSheetFragmentBaseVmDagger<T, V>> create(Provider<ViewModelProvider.Factory> provider, Provider<DispatchingAndroidInjector<Object>> provider2) {
        return new BottomSheetFragmentBaseVmDagger_MembersInjector<>(provider, provider2);
    }
}
