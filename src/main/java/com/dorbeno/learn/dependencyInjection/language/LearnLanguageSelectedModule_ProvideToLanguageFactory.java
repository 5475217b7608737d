/*
 * Adapts provideToLanguage(), the binding named LANGUAGE_TO, to Dagger's Factory interface. Each
 * get() returns the target language stored in the module.
 */
package com.dorbeno.learn.dependencyInjection.language;

import com.dorbeno.learn.model.Language;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnLanguageSelectedModule_ProvideToLanguageFactory implements Factory<Language> {
  private final LearnLanguageSelectedModule module;

  public LearnLanguageSelectedModule_ProvideToLanguageFactory(LearnLanguageSelectedModule module) {
    this.module = module;
  }

  @Override
  public Language get() {
    // A null toLanguage given to the module constructor is only detected here, as a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideToLanguage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Language> create(LearnLanguageSelectedModule module) {
    return new LearnLanguageSelectedModule_ProvideToLanguageFactory(module);
  }

  /** Proxies {@link LearnLanguageSelectedModule#provideToLanguage()}. */
  public static Language proxyProvideToLanguage(LearnLanguageSelectedModule instance) {
    // Returns the stored language without the null check.
    return instance.provideToLanguage();
  }
}
