/*
 * Supplies the application Context from ApplicationModule and checks the module's result for null.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the application Context.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module returns the App it was built with, so every call yields that same object.
    return provideContext(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
