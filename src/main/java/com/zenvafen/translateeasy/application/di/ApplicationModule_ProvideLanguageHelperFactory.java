/*
 * Supplies LanguageHelper by taking a Context from its provider and passing it to
 * ApplicationModule.provideLanguageHelper. The provider is read on every get, and the result is
 * checked for null.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for LanguageHelper, built from a Context.
 */
public final class ApplicationModule_ProvideLanguageHelperFactory implements Factory<LanguageHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLanguageHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHelper get() {
    // The factory keeps no instance, so each call builds a new LanguageHelperImpl through the
    // module.
    return provideLanguageHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideLanguageHelperFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLanguageHelperFactory(module, contextProvider);
  }

  public static LanguageHelper provideLanguageHelper(ApplicationModule module, Context context) {
    // Being static, this lets a caller holding a Context build the helper without creating a
    // factory.
    return Preconditions.checkNotNullFromProvides(module.provideLanguageHelper(context));
  }
}
