/*
 * Dagger members injector that sets LanguageSpinnerAdapter's languageHelper field. Each
 * injectMembers call gets a value from the provider. Whether that value is the same instance every
 * time depends on how the binding is scoped.
 */
package com.zenvafen.translateeasy;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSpinnerAdapter_MembersInjector implements MembersInjector<LanguageSpinnerAdapter> {
  private final Provider<LanguageHelper> languageHelperProvider;

  public LanguageSpinnerAdapter_MembersInjector(Provider<LanguageHelper> languageHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<LanguageSpinnerAdapter> create(
      Provider<LanguageHelper> languageHelperProvider) {
    return new LanguageSpinnerAdapter_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(LanguageSpinnerAdapter instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  /**
   * Writes the field directly with no null check. It is static so it can be called without an
   * injector instance.
   */
  public static void injectLanguageHelper(LanguageSpinnerAdapter instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}
