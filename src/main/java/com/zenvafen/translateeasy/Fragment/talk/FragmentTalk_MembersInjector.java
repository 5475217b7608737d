/*
 * Supplies FragmentTalk's languageHelper field. The injector holds a provider, and injectMembers
 * asks it for a value on each call and writes that value directly into the field, so the field
 * cannot be private.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentTalk_MembersInjector implements MembersInjector<FragmentTalk> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public FragmentTalk_MembersInjector(Provider<LanguageHelper> languageHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<FragmentTalk> create(
      Provider<LanguageHelper> languageHelperProvider) {
    return new FragmentTalk_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(FragmentTalk instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectLanguageHelper(FragmentTalk instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}
