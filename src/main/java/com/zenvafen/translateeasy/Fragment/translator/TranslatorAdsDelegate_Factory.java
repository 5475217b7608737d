/*
 * Supplies TranslatorAdsDelegate instances to Dagger. get() pulls an AdsHelpers from the held
 * provider and passes it to newInstance, so each call builds a new delegate rather than reusing
 * one.
 */
package com.zenvafen.translateeasy.Fragment.translator;

import com.zenvafen.translateeasy.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslatorAdsDelegate_Factory implements Factory<TranslatorAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public TranslatorAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public TranslatorAdsDelegate get() {
    // The provider is asked again on every call, so whether delegates share one AdsHelpers depends
    // on how that provider is scoped.
    return newInstance(adsHelpersProvider.get());
  }

  public static TranslatorAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new TranslatorAdsDelegate_Factory(adsHelpersProvider);
  }

  public static TranslatorAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new TranslatorAdsDelegate(adsHelpers);
  }
}
