/*
 * Supplies MicrosoftTranslatorServiceV3 by reading a Context from its provider and passing it to
 * ApplicationModule.provideMicrosoftTranslateService. The provider is read on every get, and the
 * module's result is checked for null.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for MicrosoftTranslatorServiceV3, built from a Context.
 */
public final class ApplicationModule_ProvideMicrosoftTranslateServiceFactory implements Factory<MicrosoftTranslatorServiceV3> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMicrosoftTranslateServiceFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MicrosoftTranslatorServiceV3 get() {
    // No instance is kept here, so each call builds a new service; the single shared one comes
    // from the module method's scope.
    return provideMicrosoftTranslateService(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMicrosoftTranslateServiceFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMicrosoftTranslateServiceFactory(module, contextProvider);
  }

  public static MicrosoftTranslatorServiceV3 provideMicrosoftTranslateService(ApplicationModule module, Context context) {
    // A null from the module fails here with an exception, so injected fields never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideMicrosoftTranslateService(context));
  }
}
