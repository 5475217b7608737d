/*
 * Dagger factory that builds a MainActivityAdsDelegate from an AdsHelpers provider. get pulls an
 * AdsHelpers from the provider on each call and passes it to newInstance, while the static create
 * and newInstance let component code build the factory or the delegate directly.
 */
package com.zenvafen.translateeasy.main;

import com.zenvafen.translateeasy.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityAdsDelegate_Factory implements Factory<MainActivityAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public MainActivityAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public MainActivityAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static MainActivityAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new MainActivityAdsDelegate_Factory(adsHelpersProvider);
  }

  public static MainActivityAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new MainActivityAdsDelegate(adsHelpers);
  }
}
