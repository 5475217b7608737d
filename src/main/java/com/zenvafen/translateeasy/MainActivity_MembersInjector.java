/*
 * Dagger members injector for MainActivity. It holds ten providers, and on injectMembers it takes
 * one value from each and assigns it to the matching activity field. The public static inject
 * methods each set a single field and can be called on their own. create is a static factory
 * equivalent to the constructor. Because the fields are assigned directly, the matching
 * MainActivity fields must be visible from this package.
 */
package com.zenvafen.translateeasy;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.sound.tts.TextToSpeechService;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.main.MainActivityAdsDelegate;
import com.zenvafen.translateeasy.viewmodel.MainActivityVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is kept for the injector's lifetime and queried again on every injectMembers
   * call, so scoping decides whether repeated injections share instances.
   */
  private final Provider<Speaker> speakerProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<TextToSpeechService> textToSpeechServiceProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<MainActivityVMFactory> vmFactoryProvider;

  private final Provider<MainActivityAdsDelegate> adsDelegateProvider;

  /**
   * Parameter order matches the field declarations and the order of assignments in injectMembers.
   * create passes its arguments through in the same order.
   */
  public MainActivity_MembersInjector(Provider<Speaker> speakerProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<MainActivityVMFactory> vmFactoryProvider,
      Provider<MainActivityAdsDelegate> adsDelegateProvider) {
    this.speakerProvider = speakerProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.mConversationPanelLauncherProvider = mConversationPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.textToSpeechServiceProvider = textToSpeechServiceProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<MainActivity> create(Provider<Speaker> speakerProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversationPanelLauncher> mConversationPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<MainActivityVMFactory> vmFactoryProvider,
      Provider<MainActivityAdsDelegate> adsDelegateProvider) {
    return new MainActivity_MembersInjector(speakerProvider, premiumHelperProvider,
        mConversationPanelLauncherProvider, limitedOfferPanelLauncherProvider, languageHelperProvider, textToSpeechServiceProvider, appSettingsProvider, subscriptionListenerProvider, vmFactoryProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Assignments run in a fixed order from speaker to adsDelegate. Each get() is called just
    // before its own assignment, so if a provider throws, the fields before it are already set and
    // the ones after it stay unset.
    injectSpeaker(instance, speakerProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    // The field keeps its "m" prefix, and the method name capitalises it as
    // "MConversationPanelLauncher".
    injectMConversationPanelLauncher(instance, mConversationPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    // appSettings is assigned after the speaker, premium, launcher, language and speech services,
    // but it does not depend on them here: every assignment is independent.
    injectAppSettings(instance, appSettingsProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    // vmFactory is injected like the others and is not used to create anything in this method.
    injectVmFactory(instance, vmFactoryProvider.get());
    // adsDelegate comes last, so it is set only if all nine earlier providers succeed.
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Like every static inject method here, this writes one field with no null check, so passing
   * null clears it.
   */
  public static void injectSpeaker(MainActivity instance, Speaker speaker) {
    instance.speaker = speaker;
  }

  public static void injectPremiumHelper(MainActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectMConversationPanelLauncher(MainActivity instance,
      ConversationPanelLauncher mConversationPanelLauncher) {
    instance.mConversationPanelLauncher = mConversationPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(MainActivity instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectLanguageHelper(MainActivity instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTextToSpeechService(MainActivity instance,
      TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectAppSettings(MainActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  public static void injectSubscriptionListener(MainActivity instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }

  public static void injectVmFactory(MainActivity instance, MainActivityVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAdsDelegate(MainActivity instance, MainActivityAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
