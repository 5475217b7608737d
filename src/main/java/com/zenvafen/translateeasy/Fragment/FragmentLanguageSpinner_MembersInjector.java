/*
 * Dagger MembersInjector for FragmentLanguageSpinner: it holds one Provider per @Inject field, and
 * injectMembers calls get() on each and writes the result straight into the matching field. The
 * static inject methods set one field each without needing an injector instance.
 */
package com.zenvafen.translateeasy.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.translateeasy.application.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentLanguageSpinner_MembersInjector
    implements MembersInjector<FragmentLanguageSpinner> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public FragmentLanguageSpinner_MembersInjector(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<Translator> translatorProvider, Provider<AppSettings> appSettingsProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.translatorProvider = translatorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static factory that only calls the constructor with the same five providers.
   */
  public static MembersInjector<FragmentLanguageSpinner> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<Translator> translatorProvider, Provider<AppSettings> appSettingsProvider) {
    return new FragmentLanguageSpinner_MembersInjector(premiumHelperProvider, languageHelperProvider, mConversationPanelLauncherProvider, translatorProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(FragmentLanguageSpinner instance) {
    // get() is called on every injectMembers call; whether each call gives a new object or a
    // shared one depends on how that binding is scoped.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectTranslator(instance, translatorProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Writes the field directly; this works because the fragment's injected fields have package
   * access and this class is in the same package.
   */
  public static void injectPremiumHelper(FragmentLanguageSpinner instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectLanguageHelper(FragmentLanguageSpinner instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectMConversationPanelLauncher(FragmentLanguageSpinner instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectTranslator(FragmentLanguageSpinner instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectAppSettings(FragmentLanguageSpinner instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
