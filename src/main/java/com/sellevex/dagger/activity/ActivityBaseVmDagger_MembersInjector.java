/*
 * Sets the modelFactory and dispatchingAndroidInjector fields on an ActivityBaseVmDagger for any
 * binding type T and view-model type V, through Dagger's MembersInjector contract. Two Providers
 * are held from construction, and injectMembers pulls one value from each and hands it to the
 * matching static setter.
 */
package com.sellevex.dagger.activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.baseui.vm.VMBase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActivityBaseVmDagger_MembersInjector<T extends ViewDataBinding, V extends VMBase> implements MembersInjector<ActivityBaseVmDagger<T, V>> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

    /**
     * The factory Provider comes first and the injector Provider second, the opposite of the field
     * order above, so positional callers must follow this order.
     */
    public ActivityBaseVmDagger_MembersInjector(Provider<ViewModelProvider.Factory> provider, Provider<DispatchingAndroidInjector<Object>> provider2) {
        this.modelFactoryProvider = provider;
        this.dispatchingAndroidInjectorProvider = provider2;
    }

    @Override
    public void injectMembers(ActivityBaseVmDagger<T, V> instance) {
        // The model factory is set before the injector; each get() happens at injection time.
        injectModelFactory(instance, this.modelFactoryProvider.get());
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
    }

    /**
     * Writes the field directly, usable without a Provider.
     */
    public static <T extends ViewDataBinding, V extends VMBase> void injectModelFactory(ActivityBaseVmDagger<T, V> instance, ViewModelProvider.Factory modelFactory) {
        instance.modelFactory = modelFactory;
    }

    public static <T extends ViewDataBinding, V extends VMBase> void injectDispatchingAndroidInjector(ActivityBaseVmDagger<T, V> instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Same argument order as the constructor: factory Provider, then injector Provider.
     */
    public static <T extends ViewDataBinding, V extends VMBase> MembersInjector<ActivityBaseVmDagger<T, V>> create(Provider<ViewModelProvider.Factory> provider, Provider<DispatchingAndroidInjector<Object>> provider2) {
        return new ActivityBaseVmDagger_MembersInjector<>(provider, provider2);
    }
}
