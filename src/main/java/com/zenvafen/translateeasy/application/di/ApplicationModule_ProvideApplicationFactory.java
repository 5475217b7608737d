/*
 * Supplies the App held by ApplicationModule; get delegates to the static provideApplication,
 * which rejects a null return.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.translateeasy.application.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the App itself.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<App> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static App provideApplication(ApplicationModule module) {
    // Yields the same object that ApplicationModule_ProvideContextFactory returns, typed as App
    // instead of Context.
    return Preconditions.checkNotNullFromProvides(module.provideApplication());
  }
}
