/*
 * Fills the fragment's four injected fields from providers. injectMembers takes one value from
 * each provider in turn (language helper, premium helper, panel launcher, settings) and assigns
 * each through its own static setter. The setters write the fragment's package-visible fields
 * directly, which only code in the same package can do.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateeasy.application.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers rather than values, so each injectMembers call fetches values at that time.
 */
public final class FragmentLanguageOptions_MembersInjector implements MembersInjector<FragmentLanguageOptions> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public FragmentLanguageOptions_MembersInjector(Provider<LanguageHelper> languageHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Factory that only wraps the four providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<FragmentLanguageOptions> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new FragmentLanguageOptions_MembersInjector(languageHelperProvider, premiumHelperProvider, mConversationPanelLauncherProvider, appSettingsProvider);
  }

  /**
   * Invoked through the application component's inject call in the fragment's onCreate.
   */
  @Override
  public void injectMembers(FragmentLanguageOptions instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Each static setter can also be called alone to set a single field, for example with a test
   * double.
   */
  public static void injectLanguageHelper(FragmentLanguageOptions instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectPremiumHelper(FragmentLanguageOptions instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(FragmentLanguageOptions instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectAppSettings(FragmentLanguageOptions instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
