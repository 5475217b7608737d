/*
 * Fills SentencesFragment's injected factory field for Dagger. injectMembers takes a value from
 * the Provider on each call and hands it to the static injectFactory. That method writes the
 * protected field directly from the same package, and WordFragment's injector reuses it.
 */
package com.dorbeno.learn.fragments;

import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SentencesFragment_MembersInjector implements MembersInjector<SentencesFragment> {
  private final Provider<LanguageViewModelFactory> factoryProvider;

  public SentencesFragment_MembersInjector(Provider<LanguageViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SentencesFragment> create(
      Provider<LanguageViewModelFactory> factoryProvider) {
    return new SentencesFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SentencesFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SentencesFragment instance, LanguageViewModelFactory factory) {
    instance.factory = factory;
  }
}
