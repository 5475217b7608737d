/*
 * Fills the dispatchingAndroidInjector field of an ActivityBaseDagger through Dagger's
 * MembersInjector contract. A Provider is held at construction and read only when injectMembers
 * runs, so each injection gets a value at that moment.
 */
package com.sellevex.dagger.activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActivityBaseDagger_MembersInjector implements MembersInjector<ActivityBaseDagger> {
    /**
     * Read once per injectMembers call, never at construction.
     */
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public ActivityBaseDagger_MembersInjector(Provider<DispatchingAndroidInjector<Object>> provider) {
        this.dispatchingAndroidInjectorProvider = provider;
    }

    @Override
    public void injectMembers(ActivityBaseDagger instance) {
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
    }

    /**
     * Static so callers can set the field directly with a value they already hold, with no
     * Provider involved.
     */
    public static void injectDispatchingAndroidInjector(ActivityBaseDagger instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Factory that only wraps the given Provider; nothing is fetched until injection.
     */
    public static MembersInjector<ActivityBaseDagger> create(Provider<DispatchingAndroidInjector<Object>> provider) {
        return new ActivityBaseDagger_MembersInjector(provider);
    }
}
