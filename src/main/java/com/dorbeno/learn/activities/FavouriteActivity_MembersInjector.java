/*
 * Fills FavouriteActivity's package-visible factory field from a Provider. The constructor, or
 * create, keeps the provider. Each injectMembers call takes a factory from that provider and
 * passes it to injectFactory, which assigns the field directly. Because injectFactory is static, a
 * caller that already holds a factory can set it without going through a provider.
 */
package com.dorbeno.learn.activities;

import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteActivity_MembersInjector implements MembersInjector<FavouriteActivity> {

    private final Provider<LanguageViewModelFactory> factoryProvider;

    public FavouriteActivity_MembersInjector(Provider<LanguageViewModelFactory> factoryProvider) {

        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<FavouriteActivity> create(
            Provider<LanguageViewModelFactory> factoryProvider) {
        return new com.dorbeno.learn.activities.FavouriteActivity_MembersInjector(
                factoryProvider);
    }

    @Override
    public void injectMembers(FavouriteActivity instance) {
        // A factory is fetched from the provider on every call rather than cached here.
        injectFactory(instance, factoryProvider.get());
    }

    public static void injectFactory(FavouriteActivity instance,
                                     LanguageViewModelFactory factory) {
        instance.factory = factory;
    }
}
