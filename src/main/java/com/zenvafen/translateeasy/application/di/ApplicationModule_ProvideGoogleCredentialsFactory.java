/*
 * Supplies GoogleCredentials through a static, null-checked call to
 * ApplicationModule.provideGoogleCredentials, which needs no inputs.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GoogleCredentials. It takes no injected dependencies.
 */
public final class ApplicationModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleCredentialsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleCredentials get() {
    // The module constructs a new credentials object on each call, so two gets return two separate
    // instances.
    return provideGoogleCredentials(module);
  }

  public static ApplicationModule_ProvideGoogleCredentialsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleCredentialsFactory(module);
  }

  public static GoogleCredentials provideGoogleCredentials(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleCredentials());
  }
}
