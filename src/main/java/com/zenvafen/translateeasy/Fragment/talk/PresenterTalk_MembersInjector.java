/*
 * Dagger MembersInjector for PresenterTalk: it holds one provider for each injected dependency,
 * and injectMembers writes a value from each provider into the presenter's fields. The five
 * assignments are independent, so their order does not matter.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import com.sellevex.sound.tts.TextToSpeechService;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.translateeasy.application.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterTalk_MembersInjector implements MembersInjector<PresenterTalk> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<TextToSpeechService> textToSpeechServiceProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider;

  private final Provider<AppSettings> appSettingsProvider;

  public PresenterTalk_MembersInjector(Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<Translator> translatorProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider,
      Provider<AppSettings> appSettingsProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.textToSpeechServiceProvider = textToSpeechServiceProvider;
    this.translatorProvider = translatorProvider;
    this.microsoftTranslatorServiceV3Provider = microsoftTranslatorServiceV3Provider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static factory taking the same five providers as the constructor.
   */
  public static MembersInjector<PresenterTalk> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TextToSpeechService> textToSpeechServiceProvider,
      Provider<Translator> translatorProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider,
      Provider<AppSettings> appSettingsProvider) {
    return new PresenterTalk_MembersInjector(languageHelperProvider, textToSpeechServiceProvider,
        translatorProvider, microsoftTranslatorServiceV3Provider, appSettingsProvider);
  }

  @Override
  public void injectMembers(PresenterTalk instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTextToSpeechService(instance, textToSpeechServiceProvider.get());
    injectTranslator(instance, translatorProvider.get());
    injectMicrosoftTranslatorServiceV3(instance, microsoftTranslatorServiceV3Provider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Static setters let a single field be assigned with a given value, without building a whole
   * injector.
   */
  public static void injectLanguageHelper(PresenterTalk instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTextToSpeechService(PresenterTalk instance,
      TextToSpeechService textToSpeechService) {
    instance.textToSpeechService = textToSpeechService;
  }

  public static void injectTranslator(PresenterTalk instance, Translator translator) {
    instance.translator = translator;
  }

  public static void injectMicrosoftTranslatorServiceV3(PresenterTalk instance,
      MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3) {
    instance.microsoftTranslatorServiceV3 = microsoftTranslatorServiceV3;
  }

  public static void injectAppSettings(PresenterTalk instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
