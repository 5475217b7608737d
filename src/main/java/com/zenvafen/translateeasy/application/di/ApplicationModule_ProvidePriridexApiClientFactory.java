/*
 * Hands the Dagger graph a PriridexApiClientRx by delegating get() to the module's no-argument
 * provider, with a null check on the result.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PriridexApiClientRx. The module creates it with no injected inputs.
 */
public final class ApplicationModule_ProvidePriridexApiClientFactory implements Factory<PriridexApiClientRx> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePriridexApiClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PriridexApiClientRx get() {
    return providePriridexApiClient(module);
  }

  public static ApplicationModule_ProvidePriridexApiClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePriridexApiClientFactory(module);
  }

  /**
   * No instance is cached in this factory: each call asks the module again, and a null return
   * raises a NullPointerException instead of being handed on.
   */
  public static PriridexApiClientRx providePriridexApiClient(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePriridexApiClient());
  }
}
