/*
 * Supplies Gson through ApplicationModule.provideGson, which needs no inputs, and rejects a null
 * result.
 */
package com.zenvafen.translateeasy.application.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for Gson. It takes no injected dependencies.
 */
public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The module returns a new Gson each time, so two gets yield two separate instances.
    return provideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
