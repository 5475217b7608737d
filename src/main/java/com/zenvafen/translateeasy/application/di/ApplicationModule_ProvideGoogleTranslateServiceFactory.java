/*
 * Supplies GoogleTranslateService through ApplicationModule.provideGoogleTranslateService, which
 * takes no inputs; the result is checked for null before it is returned.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.helper.translate.google.GoogleTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GoogleTranslateService. It takes no injected dependencies.
 */
public final class ApplicationModule_ProvideGoogleTranslateServiceFactory implements Factory<GoogleTranslateService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleTranslateServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleTranslateService get() {
    // The module builds a new service on each call, so any sharing must come from whoever holds
    // this factory.
    return provideGoogleTranslateService(module);
  }

  public static ApplicationModule_ProvideGoogleTranslateServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleTranslateServiceFactory(module);
  }

  public static GoogleTranslateService provideGoogleTranslateService(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleTranslateService());
  }
}
