/*
 * Builds HistoryFavouritesAdsDelegate instances for dependency injection, taking their AdsHelpers
 * dependency from a provider. get() asks the provider each time and passes the result to
 * newInstance, so each call constructs a new delegate.
 */
package com.zenvafen.translateeasy.Fragment.history;

import com.zenvafen.translateeasy.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryFavouritesAdsDelegate_Factory implements Factory<HistoryFavouritesAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public HistoryFavouritesAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public HistoryFavouritesAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static HistoryFavouritesAdsDelegate_Factory create(
      Provider<AdsHelpers> adsHelpersProvider) {
    return new HistoryFavouritesAdsDelegate_Factory(adsHelpersProvider);
  }

  public static HistoryFavouritesAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new HistoryFavouritesAdsDelegate(adsHelpers);
  }
}
