/*
 * Wires a TextToSpeechService from five bindings: a Context, a LanguageHelper, the Microsoft
 * translator service, a TTSLanguageHelper and a RobustTts. On each get() the providers are queried
 * in that order and their results are passed straight to the module's provider method. The return
 * value is null-checked. No field holds a built service, so every get() call runs the module
 * method again.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.sellevex.sound.tts.TextToSpeechService;
import com.sellevex.sound.tts.failover.RobustTts;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTextToSpeechServiceFactory implements Factory<TextToSpeechService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider;

  private final Provider<TTSLanguageHelper> ttsLanguageHelperProvider;

  /**
   * Queried last in get(), after the Context, language and translator inputs have been resolved;
   * if an earlier provider throws, this one is never asked.
   */
  private final Provider<RobustTts> robustTtsProvider;

  public ApplicationModule_ProvideTextToSpeechServiceFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider,
      Provider<TTSLanguageHelper> ttsLanguageHelperProvider,
      Provider<RobustTts> robustTtsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.microsoftTranslatorServiceV3Provider = microsoftTranslatorServiceV3Provider;
    this.ttsLanguageHelperProvider = ttsLanguageHelperProvider;
    this.robustTtsProvider = robustTtsProvider;
  }

  @Override
  public TextToSpeechService get() {
    return provideTextToSpeechService(module, contextProvider.get(), languageHelperProvider.get(), microsoftTranslatorServiceV3Provider.get(), ttsLanguageHelperProvider.get(), robustTtsProvider.get());
  }

  public static ApplicationModule_ProvideTextToSpeechServiceFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider,
      Provider<TTSLanguageHelper> ttsLanguageHelperProvider,
      Provider<RobustTts> robustTtsProvider) {
    return new ApplicationModule_ProvideTextToSpeechServiceFactory(module, contextProvider, languageHelperProvider, microsoftTranslatorServiceV3Provider, ttsLanguageHelperProvider, robustTtsProvider);
  }

  public static TextToSpeechService provideTextToSpeechService(ApplicationModule module,
      Context context, LanguageHelper languageHelper,
      MicrosoftTranslatorServiceV3 microsoftTranslatorService,
      TTSLanguageHelper ttsLanguageHelper, RobustTts robustTts) {
    // Static entry point used by get(); parameter order mirrors the module method, and a null from
    // the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTextToSpeechService(context, languageHelper, microsoftTranslatorService, ttsLanguageHelper, robustTts));
  }
}
