/*
 * Creates ConfigRepositoryFirebase from a Context, a Gson and the AppSettings via
 * RepositoryModule.providesConfigRepository. The repository feeds two other paths in this package.
 * It yields the PremiumPanelExtraConfig that PremiumHelper needs, and the loading view-model
 * factory also takes it directly. Providers are queried in constructor order on every get(), and
 * this class caches nothing.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepositoryFirebase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public RepositoryModule_ProvidesConfigRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ConfigRepositoryFirebase get() {
    // Calling get() twice calls the module twice; whether that yields two repositories depends on
    // the module method.
    return providesConfigRepository(module, contextProvider.get(), gsonProvider.get(), appSettingsProvider.get());
  }

  public static RepositoryModule_ProvidesConfigRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new RepositoryModule_ProvidesConfigRepositoryFactory(module, contextProvider, gsonProvider, appSettingsProvider);
  }

  public static ConfigRepositoryFirebase providesConfigRepository(RepositoryModule instance,
      Context context, Gson gson, AppSettings appSettings) {
    // A null repository raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigRepository(context, gson, appSettings));
  }
}
