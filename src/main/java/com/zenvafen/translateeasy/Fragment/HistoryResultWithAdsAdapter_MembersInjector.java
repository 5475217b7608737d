/*
 * Fills the adapter's languageHelper field from a Dagger Provider. injectMembers asks the provider
 * for a value on each call and passes it to injectLanguageHelper, which can also be called
 * directly with a ready value. The field is package-private, so this class must stay in the
 * adapter's package.
 */
package com.zenvafen.translateeasy.Fragment;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryResultWithAdsAdapter_MembersInjector implements MembersInjector<HistoryResultWithAdsAdapter> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public HistoryResultWithAdsAdapter_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<HistoryResultWithAdsAdapter> create(
      Provider<LanguageHelper> languageHelperProvider) {
    return new HistoryResultWithAdsAdapter_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(HistoryResultWithAdsAdapter instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  public static void injectLanguageHelper(HistoryResultWithAdsAdapter instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}
