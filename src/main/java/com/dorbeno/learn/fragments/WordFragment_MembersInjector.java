/*
 * Injects WordFragment for Dagger. Its only injected field is the factory declared in
 * SentencesFragment, so injectMembers delegates to SentencesFragment_MembersInjector.injectFactory
 * with a value taken from the Provider on each call.
 */
package com.dorbeno.learn.fragments;

import com.dorbeno.learn.viewModels.LanguageViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordFragment_MembersInjector implements MembersInjector<WordFragment> {
  private final Provider<LanguageViewModelFactory> factoryProvider;

  public WordFragment_MembersInjector(Provider<LanguageViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WordFragment> create(
      Provider<LanguageViewModelFactory> factoryProvider) {
    return new WordFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WordFragment instance) {
    SentencesFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
