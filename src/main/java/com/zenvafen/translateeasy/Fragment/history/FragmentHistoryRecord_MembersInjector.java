/*
 * Fills a FragmentHistoryRecord's two injected fields, premiumHelper and adsDelegate, from two
 * providers. On every call, injectMembers asks each provider for a value and assigns it straight
 * to the field, which works because both fields are package-visible in this same package. The
 * static inject methods let a caller set either field on its own.
 */
package com.zenvafen.translateeasy.Fragment.history;

import com.sellevex.premium.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentHistoryRecord_MembersInjector implements MembersInjector<FragmentHistoryRecord> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<HistoryRecordAdsDelegate> adsDelegateProvider;

  public FragmentHistoryRecord_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<HistoryRecordAdsDelegate> adsDelegateProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<FragmentHistoryRecord> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<HistoryRecordAdsDelegate> adsDelegateProvider) {
    return new FragmentHistoryRecord_MembersInjector(premiumHelperProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(FragmentHistoryRecord instance) {
    // The premium helper is assigned before the ads delegate; each get() returns whatever the
    // provider's binding yields.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  public static void injectPremiumHelper(FragmentHistoryRecord instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsDelegate(FragmentHistoryRecord instance,
      HistoryRecordAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
