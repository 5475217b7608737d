/*
 * Fills App's three @Inject fields. It holds one provider per field, and injectMembers asks each
 * provider once and assigns the result straight to the matching package-visible field of the given
 * App. The static inject methods let one field be set on its own. App reads these fields to build
 * DILearn, so they must be filled before that.
 */
package com.zenvafen.translateeasy.application;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> conversationPanelLauncherProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public App_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> conversationPanelLauncherProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.conversationPanelLauncherProvider = conversationPanelLauncherProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  public static MembersInjector<App> create(Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> conversationPanelLauncherProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    return new App_MembersInjector(premiumHelperProvider, conversationPanelLauncherProvider, languageHelperProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set in order: premium helper, launcher, then language helper. Each provider is
    // called once per injection, so repeated injections get new values unless a provider is
    // scoped.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectConversationPanelLauncher(instance, conversationPanelLauncherProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
  }

  public static void injectPremiumHelper(App instance, PremiumHelper premiumHelper) {
    // A direct field write, which works only while the field stays non-private and this class is
    // in App's package.
    instance.premiumHelper = premiumHelper;
  }

  public static void injectConversationPanelLauncher(App instance,
      ConversationPanelLauncher conversationPanelLauncher) {
    instance.conversationPanelLauncher = conversationPanelLauncher;
  }

  public static void injectLanguageHelper(App instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }
}
