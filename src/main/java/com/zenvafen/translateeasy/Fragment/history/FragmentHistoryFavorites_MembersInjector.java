/*
 * Dagger members injector that sets FragmentHistoryFavorites' premiumHelper and adsDelegate fields
 * by calling each provider's get once per injectMembers call.
 */
package com.zenvafen.translateeasy.Fragment.history;

import com.sellevex.premium.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentHistoryFavorites_MembersInjector implements MembersInjector<FragmentHistoryFavorites> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<HistoryFavouritesAdsDelegate> adsDelegateProvider;

  public FragmentHistoryFavorites_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<HistoryFavouritesAdsDelegate> adsDelegateProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, for use by the generated component.
   */
  public static MembersInjector<FragmentHistoryFavorites> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<HistoryFavouritesAdsDelegate> adsDelegateProvider) {
    return new FragmentHistoryFavorites_MembersInjector(premiumHelperProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(FragmentHistoryFavorites instance) {
    // Assignments go through the static helpers below. These can write the fields directly because
    // they are package-private and this class shares their package.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  public static void injectPremiumHelper(FragmentHistoryFavorites instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsDelegate(FragmentHistoryFavorites instance,
      HistoryFavouritesAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
