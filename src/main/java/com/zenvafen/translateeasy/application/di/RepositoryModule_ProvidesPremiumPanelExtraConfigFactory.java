/*
 * Derives the PremiumPanelExtraConfig from a ConfigRepositoryFirebase through
 * RepositoryModule.providesPremiumPanelExtraConfig. This links the repository module to the
 * premium one, because the PremiumHelper factory takes this config as an input. Each get() pulls
 * the repository from its provider and calls the module again.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.translateeasy.premium.PremiumPanelExtraConfig;
import com.zenvafen.translateeasy.repositories.ConfigRepositoryFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPremiumPanelExtraConfigFactory implements Factory<PremiumPanelExtraConfig> {
  private final RepositoryModule module;

  private final Provider<ConfigRepositoryFirebase> configRepositoryProvider;

  public RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(RepositoryModule module,
      Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PremiumPanelExtraConfig get() {
    return providesPremiumPanelExtraConfig(module, configRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesPremiumPanelExtraConfigFactory create(
      RepositoryModule module,
      Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    return new RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(module, configRepositoryProvider);
  }

  public static PremiumPanelExtraConfig providesPremiumPanelExtraConfig(RepositoryModule instance,
      ConfigRepositoryFirebase configRepositoryFirebase) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here,
    // before a PremiumHelper could be built with a null config.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumPanelExtraConfig(configRepositoryFirebase));
  }
}
