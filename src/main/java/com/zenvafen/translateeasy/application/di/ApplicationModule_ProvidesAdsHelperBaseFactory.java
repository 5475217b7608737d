/*
 * Builds an AdsHelperBase from the native-ad AdsHelper: get first pulls the helper from the
 * injected Provider, then passes it to ApplicationModule.providesAdsHelperBase and rejects a null
 * result. The helper is resolved on each get rather than at construction, so building this factory
 * only needs the provider to exist.
 */
package com.zenvafen.translateeasy.application.di;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zenvafen.translateeasy.ads.AdsHelper;
import com.zenvafen.translateeasy.ads.AdsHelperBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesAdsHelperBaseFactory implements Factory<AdsHelperBase> {
  private final ApplicationModule module;

  /**
   * Source of the helper argument, read once per get call.
   */
  private final Provider<AdsHelper<NativeAd>> adsHelperProvider;

  public ApplicationModule_ProvidesAdsHelperBaseFactory(
      ApplicationModule module, Provider<AdsHelper<NativeAd>> adsHelperProvider) {
    this.module = module;
    this.adsHelperProvider = adsHelperProvider;
  }

  @Override
  public AdsHelperBase get() {
    // The provider is queried before the module method runs, so a failure inside the provider
    // surfaces first; only the module's return value is null-checked.
    return Preconditions.checkNotNull(module.providesAdsHelperBase(adsHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdsHelperBase> create(ApplicationModule module, Provider<AdsHelper<NativeAd>> adsHelperProvider) {
    return new ApplicationModule_ProvidesAdsHelperBaseFactory(module, adsHelperProvider);
  }

  /** Proxies {@link ApplicationModule#providesAdsHelperBase(AdsHelper)}. */
  public static AdsHelperBase proxyProvidesAdsHelperBase(ApplicationModule instance, AdsHelper<NativeAd> adsHelper) {
    return instance.providesAdsHelperBase(adsHelper);
  }
}
