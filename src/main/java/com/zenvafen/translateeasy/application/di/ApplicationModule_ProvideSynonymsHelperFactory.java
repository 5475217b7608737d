/*
 * Assembles a SynonymsHelper for the Dagger graph out of five other bindings. Each get() resolves
 * the translator, language helper, WordsAPI helper, Priridex helper and Priridex client through
 * their providers, in that order. It then passes them to the module method and null-checks the
 * result. Only the module and the providers are stored, so every get() call runs the module method
 * again.
 */
package com.zenvafen.translateeasy.application.di;

import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SynonymsHelper. It depends on the Translator, LanguageHelper, WordsAPIHelper,
 * PriridexAPIHelper and PriridexApiClientRx bindings, so all five must be resolvable in the graph.
 */
public final class ApplicationModule_ProvideSynonymsHelperFactory implements Factory<SynonymsHelper> {
  private final ApplicationModule module;

  private final Provider<Translator> translatorProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<WordsAPIHelper> wordsAPIHelperProvider;

  private final Provider<PriridexAPIHelper> priridexAPIHelperProvider;

  private final Provider<PriridexApiClientRx> priridexApiClientProvider;

  /**
   * Keeps providers rather than instances, so no dependency is resolved until get() is called.
   */
  public ApplicationModule_ProvideSynonymsHelperFactory(ApplicationModule module,
      Provider<Translator> translatorProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<WordsAPIHelper> wordsAPIHelperProvider,
      Provider<PriridexAPIHelper> priridexAPIHelperProvider,
      Provider<PriridexApiClientRx> priridexApiClientProvider) {
    this.module = module;
    this.translatorProvider = translatorProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.wordsAPIHelperProvider = wordsAPIHelperProvider;
    this.priridexAPIHelperProvider = priridexAPIHelperProvider;
    this.priridexApiClientProvider = priridexApiClientProvider;
  }

  @Override
  public SynonymsHelper get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // not asked and the module method never runs.
    return provideSynonymsHelper(module, translatorProvider.get(), languageHelperProvider.get(), wordsAPIHelperProvider.get(), priridexAPIHelperProvider.get(), priridexApiClientProvider.get());
  }

  public static ApplicationModule_ProvideSynonymsHelperFactory create(ApplicationModule module,
      Provider<Translator> translatorProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<WordsAPIHelper> wordsAPIHelperProvider,
      Provider<PriridexAPIHelper> priridexAPIHelperProvider,
      Provider<PriridexApiClientRx> priridexApiClientProvider) {
    return new ApplicationModule_ProvideSynonymsHelperFactory(module, translatorProvider, languageHelperProvider, wordsAPIHelperProvider, priridexAPIHelperProvider, priridexApiClientProvider);
  }

  /**
   * Lets code that already holds the five resolved inputs call the module through the same null
   * check without going through providers.
   */
  public static SynonymsHelper provideSynonymsHelper(ApplicationModule module, Translator translator,
      LanguageHelper languageHelper, WordsAPIHelper wordsAPIHelper,
      PriridexAPIHelper priridexAPIHelper, PriridexApiClientRx priridexApiClient) {
    return Preconditions.checkNotNullFromProvides(module.provideSynonymsHelper(translator, languageHelper, wordsAPIHelper, priridexAPIHelper, priridexApiClient));
  }
}
