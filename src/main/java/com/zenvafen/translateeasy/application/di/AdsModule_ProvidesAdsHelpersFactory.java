/*
 * Supplies AdsHelpers by calling AdsModule.providesAdsHelpers on every get; the module's result is
 * checked for null before it is returned.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.translateeasy.ads.AdsHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AdsHelpers. It takes no injected dependencies.
 */
public final class AdsModule_ProvidesAdsHelpersFactory implements Factory<AdsHelpers> {
  private final AdsModule module;

  public AdsModule_ProvidesAdsHelpersFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsHelpers get() {
    return providesAdsHelpers(module);
  }

  public static AdsModule_ProvidesAdsHelpersFactory create(AdsModule module) {
    return new AdsModule_ProvidesAdsHelpersFactory(module);
  }

  /**
   * Being static, this lets a caller that already holds the module get the value without building
   * a factory.
   */
  public static AdsHelpers providesAdsHelpers(AdsModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesAdsHelpers());
  }
}
