/*
 * Builds HistoryRecordAdsDelegate, the type injected into FragmentHistoryRecord's adsDelegate
 * field. It takes AdsHelpers from a provider on each get() call and constructs a new delegate
 * through newInstance.
 */
package com.zenvafen.translateeasy.Fragment.history;

import com.zenvafen.translateeasy.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRecordAdsDelegate_Factory implements Factory<HistoryRecordAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public HistoryRecordAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public HistoryRecordAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static HistoryRecordAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new HistoryRecordAdsDelegate_Factory(adsHelpersProvider);
  }

  public static HistoryRecordAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new HistoryRecordAdsDelegate(adsHelpers);
  }
}
