/*
 * Supplies AppSettings by reading a Context and a LanguageHelper from their providers and passing
 * both to ApplicationModule.provideAppSettings. Both providers are read on every get, Context
 * first. The factory keeps no result, so each get builds a new AppSettings unless the caller
 * caches it.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateeasy.application.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppSettings, built from a Context and a LanguageHelper.
 */
public final class ApplicationModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public ApplicationModule_ProvideAppSettingsFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public AppSettings get() {
    // If the LanguageHelper provider throws, the Context has already been fetched and no
    // AppSettings is built.
    return provideAppSettings(module, contextProvider.get(), languageHelperProvider.get());
  }

  public static ApplicationModule_ProvideAppSettingsFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    return new ApplicationModule_ProvideAppSettingsFactory(module, contextProvider, languageHelperProvider);
  }

  public static AppSettings provideAppSettings(ApplicationModule module, Context context, LanguageHelper languageHelper) {
    // A null from the module fails here with an exception instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(module.provideAppSettings(context, languageHelper));
  }
}
