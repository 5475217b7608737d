/*
 * Dagger MembersInjector for FragmentTranslator: it keeps eight Providers, among them premium,
 * language, translation, offer-panel, synonym, settings and ads dependencies. injectMembers calls
 * get() on each in a fixed order and writes the value into the fragment's matching package-access
 * field. Each static inject method sets exactly one field, so a component can fill fields one by
 * one without an instance of this class.
 */
package com.zenvafen.translateeasy.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.translateeasy.Fragment.translator.TranslatorAdsDelegate;
import com.zenvafen.translateeasy.application.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not the objects themselves, so each injection asks for fresh values.
 */
public final class FragmentTranslator_MembersInjector implements MembersInjector<FragmentTranslator> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<SynonymsHelper> synonymsHelperProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<TranslatorAdsDelegate> adsDelegateProvider;

  /**
   * Stores the providers unchanged; it checks none of them for null.
   */
  public FragmentTranslator_MembersInjector(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<Translator> translatorProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<SynonymsHelper> synonymsHelperProvider, Provider<AppSettings> appSettingsProvider,
      Provider<TranslatorAdsDelegate> adsDelegateProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.translatorProvider = translatorProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.synonymsHelperProvider = synonymsHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Static factory taking the same eight providers in the same order as the constructor.
   */
  public static MembersInjector<FragmentTranslator> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<LanguageHelper> languageHelperProvider, Provider<Translator> translatorProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<SynonymsHelper> synonymsHelperProvider, Provider<AppSettings> appSettingsProvider,
      Provider<TranslatorAdsDelegate> adsDelegateProvider) {
    return new FragmentTranslator_MembersInjector(premiumHelperProvider, languageHelperProvider, translatorProvider, limitedOfferPanelLauncherProvider, mConversationPanelLauncherProvider, synonymsHelperProvider, appSettingsProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(FragmentTranslator instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTranslator(instance, translatorProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectSynonymsHelper(instance, synonymsHelperProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Assigns the field directly, which needs FragmentTranslator's field to be visible within this
   * package.
   */
  public static void injectPremiumHelper(FragmentTranslator instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectLanguageHelper(FragmentTranslator instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTranslator(FragmentTranslator instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectLimitedOfferPanelLauncher(FragmentTranslator instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    // Holds the launcher for the limited-offer panel, separate from the conversation launcher
    // injected next.
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectMConversationPanelLauncher(FragmentTranslator instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectSynonymsHelper(FragmentTranslator instance,
      SynonymsHelper synonymsHelper) {
    instance.synonymsHelper = synonymsHelper;
  }

  public static void injectAppSettings(FragmentTranslator instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The ads delegate is the last field set, after every other dependency is already in place on
   * the instance.
   */
  public static void injectAdsDelegate(FragmentTranslator instance,
      TranslatorAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
