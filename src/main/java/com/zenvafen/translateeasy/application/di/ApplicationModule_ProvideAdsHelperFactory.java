/*
 * Supplies the native-ad AdsHelper to the Dagger graph by delegating to
 * ApplicationModule.provideAdsHelper, either through a Factory instance whose get checks the
 * result or through a static proxy that calls the module directly.
 */
package com.zenvafen.translateeasy.application.di;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zenvafen.translateeasy.ads.AdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAdsHelperFactory implements Factory<AdsHelper<NativeAd>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAdsHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AdsHelper<NativeAd> get() {
    // A null from the module throws a NullPointerException with this message instead of entering
    // the graph.
    return Preconditions.checkNotNull(module.provideAdsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdsHelper<NativeAd>> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAdsHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAdsHelper()}. */
  public static AdsHelper<NativeAd> proxyProvideAdsHelper(ApplicationModule instance) {
    // Unlike get, this path applies no null check.
    return instance.provideAdsHelper();
  }
}
