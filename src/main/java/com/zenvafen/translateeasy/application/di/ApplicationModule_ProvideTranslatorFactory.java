/*
 * Builds the Translator binding by resolving six inputs through providers and passing them to the
 * module's provider method. The order in get() is Context, LanguageHelper, then the Microsoft,
 * Google and Naver translation services, then the Priridex client. A provider that throws stops
 * the chain before the module is called. The module's result passes through
 * checkNotNullFromProvides, so a null Translator fails at once with a NullPointerException instead
 * of reaching injected classes. Each call to get() repeats the whole resolution, as the factory
 * keeps no built Translator.
 */
package com.zenvafen.translateeasy.application.di;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for Translator. It is built from a Context, a LanguageHelper, three translation
 * services and the Priridex API client.
 */
public final class ApplicationModule_ProvideTranslatorFactory implements Factory<Translator> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider;

  private final Provider<GoogleTranslateService> googleTranslateServiceProvider;

  private final Provider<NaverTranslateService> naverTranslateServiceProvider;

  private final Provider<PriridexApiClientRx> priridexApiClientProvider;

  /**
   * Stores only providers, so constructing the factory resolves none of the translation services.
   */
  public ApplicationModule_ProvideTranslatorFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider,
      Provider<NaverTranslateService> naverTranslateServiceProvider,
      Provider<PriridexApiClientRx> priridexApiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.microsoftTranslatorServiceProvider = microsoftTranslatorServiceProvider;
    this.googleTranslateServiceProvider = googleTranslateServiceProvider;
    this.naverTranslateServiceProvider = naverTranslateServiceProvider;
    this.priridexApiClientProvider = priridexApiClientProvider;
  }

  @Override
  public Translator get() {
    return provideTranslator(module, contextProvider.get(), languageHelperProvider.get(), microsoftTranslatorServiceProvider.get(), googleTranslateServiceProvider.get(), naverTranslateServiceProvider.get(), priridexApiClientProvider.get());
  }

  public static ApplicationModule_ProvideTranslatorFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider,
      Provider<NaverTranslateService> naverTranslateServiceProvider,
      Provider<PriridexApiClientRx> priridexApiClientProvider) {
    return new ApplicationModule_ProvideTranslatorFactory(module, contextProvider, languageHelperProvider, microsoftTranslatorServiceProvider, googleTranslateServiceProvider, naverTranslateServiceProvider, priridexApiClientProvider);
  }

  /**
   * Lets a caller holding all six resolved inputs build a Translator with the same null check used
   * by get().
   */
  public static Translator provideTranslator(ApplicationModule module, Context context,
      LanguageHelper languageHelper,
      MicrosoftTranslatorServiceV3 microsoftTranslatorService,
      GoogleTranslateService googleTranslateService, NaverTranslateService naverTranslateService,
      PriridexApiClientRx priridexApiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideTranslator(context, languageHelper, microsoftTranslatorService, googleTranslateService, naverTranslateService, priridexApiClient));
  }
}
