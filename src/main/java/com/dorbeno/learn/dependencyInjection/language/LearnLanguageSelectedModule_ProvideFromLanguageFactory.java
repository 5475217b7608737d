/*
 * Adapts provideFromLanguage(), the binding named LANGUAGE_FROM, to Dagger's Factory interface.
 * Each get() returns the source language stored in the module.
 */
package com.dorbeno.learn.dependencyInjection.language;

import com.dorbeno.learn.model.Language;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnLanguageSelectedModule_ProvideFromLanguageFactory implements Factory<Language> {
  private final LearnLanguageSelectedModule module;

  public LearnLanguageSelectedModule_ProvideFromLanguageFactory(LearnLanguageSelectedModule module) {
    this.module = module;
  }

  @Override
  public Language get() {
    // A null fromLanguage passed to the module constructor is only detected here, as a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideFromLanguage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Language> create(LearnLanguageSelectedModule module) {
    return new LearnLanguageSelectedModule_ProvideFromLanguageFactory(module);
  }

  /** Proxies {@link LearnLanguageSelectedModule#provideFromLanguage()}. */
  public static Language proxyProvideFromLanguage(LearnLanguageSelectedModule instance) {
    // Returns the stored language without the null check.
    return instance.provideFromLanguage();
  }
}
