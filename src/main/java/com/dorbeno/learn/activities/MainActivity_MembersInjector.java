/*
 * Fills MainActivity's package-visible factory field. The provider passed to the constructor or to
 * create is kept. Each injectMembers call takes a factory from it and hands that factory to the
 * static injectFactory, which assigns the field. A caller that already has a factory can call
 * injectFactory directly.
 */
package com.dorbeno.learn.activities;

import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    private final Provider<LanguageViewModelFactory> factoryProvider;

    public MainActivity_MembersInjector(Provider<LanguageViewModelFactory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<LanguageViewModelFactory> factoryProvider) {
        return new com.dorbeno.learn.activities.MainActivity_MembersInjector(factoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A factory is taken from the provider on every call; nothing is cached.
        injectFactory(instance, factoryProvider.get());
    }

    public static void injectFactory(MainActivity instance, LanguageViewModelFactory factory) {
        instance.factory = factory;
    }
}
