/*
 * Fills the search adapter's languageHelper field from a Dagger Provider. injectMembers fetches a
 * value on each call and assigns it through injectLanguageHelper, which can also be called
 * directly with a ready value. The field is package-private, so this class must share the
 * adapter's package.
 */
package com.zenvafen.translateeasy.Fragment;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryResultAdapter_MembersInjector implements MembersInjector<SearchHistoryResultAdapter> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public SearchHistoryResultAdapter_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<SearchHistoryResultAdapter> create(
      Provider<LanguageHelper> languageHelperProvider) {
    return new SearchHistoryResultAdapter_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(SearchHistoryResultAdapter instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  public static void injectLanguageHelper(SearchHistoryResultAdapter instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}
