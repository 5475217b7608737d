/*
 * Sets the languageHelper field of HistoryResultAdapterDraggable from a provider, once on each
 * injectMembers call.
 */
package com.zenvafen.translateeasy.Fragment;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryResultAdapterDraggable_MembersInjector implements MembersInjector<HistoryResultAdapterDraggable> {
  /**
   * The provider is asked for a value on every injection; whether that value is shared depends on
   * the provider.
   */
  private final Provider<LanguageHelper> languageHelperProvider;

  public HistoryResultAdapterDraggable_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<HistoryResultAdapterDraggable> create(
      Provider<LanguageHelper> languageHelperProvider) {
    return new HistoryResultAdapterDraggable_MembersInjector(languageHelperProvider);
  }

  @Override
  public void injectMembers(HistoryResultAdapterDraggable instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  /**
   * Writes the package-private field directly, so both classes must stay in the same package.
   */
  public static void injectLanguageHelper(HistoryResultAdapterDraggable instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}
