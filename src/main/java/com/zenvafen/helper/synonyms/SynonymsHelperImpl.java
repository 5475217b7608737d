/*
 * Finds synonyms for a single word through chained callback lookups, plus an RxJava variant. The
 * callback path asks priridexAPIHelper first. If that fails, English words go to wordsAPIHelper.
 * For other languages, when canFallback is set, the word is translated to English, looked up
 * there, and the synonym list is translated back. Results reach the caller only through
 * SearchSynonymsCallback.onSuccess, and failed stages log and stop without notifying it.
 * searchSynonymsWithPriridex instead validates the word, resolves a language from recordedKey and
 * queries the Rx client.
 */
package com.zenvafen.helper.synonyms;

import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.entities.SynonymResult;
import com.zenvafen.talkaoapi.rx.PriridexApiClientRx;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Looks up synonyms for a single word, trying the Priridex service first, then WordsAPI for English,
 * then a round trip through English translation when fallback is allowed.
 */
public class SynonymsHelperImpl implements SynonymsHelper {

    /**
     * Set once in the constructor; the callback path uses the first four, and the Rx path uses
     * only mPriridexApiClient.
     */
    private final Translator translator;
    private final LanguageHelper languageHelper;
    private final WordsAPIHelper wordsAPIHelper;
    private final PriridexAPIHelper priridexAPIHelper;
    private final PriridexApiClientRx mPriridexApiClient;

    public SynonymsHelperImpl(Translator translator,
                              LanguageHelper languageHelper,
                              WordsAPIHelper wordsAPIHelper,
                              PriridexAPIHelper priridexAPIHelper,
                              PriridexApiClientRx priridexApiClient) {
        this.translator = translator;
        this.languageHelper = languageHelper;
        this.wordsAPIHelper = wordsAPIHelper;
        this.priridexAPIHelper = priridexAPIHelper;
        mPriridexApiClient = priridexApiClient;
    }

    @Override
    @Deprecated
    public void searchSynonyms(Map<String, String> apisKeys,
                               String text,
                               String languageSrc,
                               boolean canFallback,
                               final SearchSynonymsCallback callback) {
        // Same as the full overload with usePriridexTranslations set to false.
        searchSynonyms(apisKeys, text, languageSrc, canFallback, false, callback);
    }

    @Override
    public void searchSynonyms(Map<String, String> apisKeys,
                               final String text,
                               final String languageSrc,
                               final boolean canFallback,
                               final boolean usePriridexTranslations,
                               final SearchSynonymsCallback callback) {

        // Text with a space (for example "good day", which splits into two parts) returns here
        // before any request is made, and the callback is not called.
        if(!canGetSynonyms(text)) {
            Timber.i("No se pueden buscar sinonimos de %s", text);
            return;
        }

        // A null map entry for "priridex" is passed through as the key; the helper treats any
        // failure the same way.
        priridexAPIHelper.getSynonyms(apisKeys.get("priridex"), languageSrc, text, new PriridexAPIHelper.GetSynonymCallback() {
            @Override
            public void onSuccess(List<String> synonyms) {
                callback.onSuccess(synonyms);
            }

            @Override
            public void onFailed() {
                // English words go to wordsAPIHelper, which receives canFallback as
                // canTranslateMissing so that a second failure can still reach translation. Other
                // languages are translated only if canFallback is true; otherwise the chain ends
                // here.
                if(languageHelper.isEnglish(languageSrc)) {
                    searchWordsApiSynonyms(apisKeys, text, languageSrc, canFallback, usePriridexTranslations, callback);
                } else if(canFallback) {
                    searchTranslatedSynonyms(apisKeys, text, languageSrc, usePriridexTranslations, callback);
                }
            }
        });
    }

    /**
     * Joins the items with "\n" between them and none at the end, so [big, large] gives
     * "big\nlarge". The back-translated text is split on the same character, so the two must
     * match.
     */
    private String createSynonymsAsLines(List<String> synonyms) {
        StringBuilder sinonimos = new StringBuilder();
        for(int i = 0; i < synonyms.size (); i++) {
            String syn = synonyms.get(i);
            sinonimos.append(syn);
            if(i < synonyms.size() - 1) {
                sinonimos.append("\n");
            }
        }
        return sinonimos.toString();
    }

    /**
     * Counts the parts produced by splitting on single spaces: "hello" gives 1 and passes, while
     * "hello world" gives 2 and fails. split drops trailing empty parts, so "hello " and "" pass,
     * but " hello" yields a leading empty part and fails.
     */
    private boolean canGetSynonyms(String text) {
        return text.split(" ").length == 1;
    }

    private void searchWordsApiSynonyms(final Map<String, String> apisKeys,
                                        final String text,
                                        final String languageSrc,
                                        final boolean canTranslateMissing,
                                        final boolean usePriridexTranslations,
                                        final SearchSynonymsCallback callback) {

        // Looks up the untranslated word with the "words_api" key and passes a successful result
        // on unchanged.
        wordsAPIHelper.getSynonyms(apisKeys.get("words_api"), text, new WordsAPIHelper.GetSynonymCallback() {
            @Override
            public void onSuccess(List<String> synonyms) {
                callback.onSuccess(synonyms);
            }

            @Override
            public void onFailed() {
                Timber.e("Error al buscar sinonimos en ingles en WordAPI para %s", text);

                // Only when fallback is allowed does the English word go to the translation route,
                // which translates it to English before the lookup.
                if(canTranslateMissing) {
                    searchTranslatedSynonyms(apisKeys, text, languageSrc, usePriridexTranslations, callback);
                }
            }
        });
    }

    /**
     * Runs three asynchronous steps, each started from the previous step's onSuccess: translate to
     * English, look up English synonyms, then translate the joined list back to languageSrc. Any
     * failure only logs, so the callback is never called.
     */
    private void searchTranslatedSynonyms(final Map<String, String> apisKeys,
                                          final String text,
                                          final String languageSrc,
                                          final boolean usePriridexTranslations,
                                          final SearchSynonymsCallback callback){
        translator.translate(apisKeys, false, usePriridexTranslations, languageSrc, languageHelper.getEnglish(), text, new Translator.TranslatorListener() {
            @Override
            public void onSuccess(Translation translation) {

                // If the English translation has several words, the lookup is skipped with no log
                // entry and no callback.
                if(canGetSynonyms(translation.getToText())) {

                    wordsAPIHelper.getSynonyms(apisKeys.get("words_api"), translation.getToText(), new WordsAPIHelper.GetSynonymCallback() {
                        @Override
                        public void onSuccess(List<String> synonyms) {

                            String sinonimos = createSynonymsAsLines(synonyms);

                            // The whole list goes in one request, so the result depends on the
                            // translation keeping line breaks; each output line becomes one
                            // synonym.
                            translator.translate(apisKeys, false, usePriridexTranslations, languageHelper.getEnglish(), languageSrc, sinonimos, new Translator.TranslatorListener() {
                                @Override
                                public void onSuccess(Translation translation) {
                                    // Arrays.asList gives a fixed-size list backed by the split
                                    // array, so callers cannot add or remove entries.
                                    final List<String> traducidos = Arrays.asList(translation.getToText().split("\n"));
                                    callback.onSuccess(traducidos);
                                }

                                @Override
                                public void onFailure() {
                                    Timber.e("Error al traducir los sinonimos del ingles a %s", languageSrc);
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                            Timber.e("Error buscar sinonimos del resultado traducido al ingles");
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                Timber.e("Error al traducir al ingles desde %s para buscar sinonimos", languageSrc);
            }
        });
    }

    /**
     * Each step runs only after the previous one succeeds. A bad word errors before getLanguage is
     * called, the language result feeds getSynonyms, and the SynonymResult is mapped to its
     * getSynonym value.
     */
    @Override
    public Single<List<String>> searchSynonymsWithPriridex(String word, String recordedKey) {

        return sanitizeWord(word)
                .flatMap(sanitizedWord ->
                        mPriridexApiClient.getLanguage(recordedKey)
                                .flatMap(languages -> mPriridexApiClient.getSynonyms(languages, sanitizedWord)))
                .map(SynonymResult::getSynonym);
    }

    private Single<String> sanitizeWord(String word) {
        // Single.create defers the check until subscription. Surrounding whitespace is trimmed, so
        // "  cat " emits "cat". All-whitespace input errors with "Empty word", and an inner space
        // also errors, though only the space character is tested.
        return Single.create(e -> {

            String trimmedWord = word.trim();

            if (!trimmedWord.isEmpty()) {
                if (trimmedWord.contains(" ")) {
                    e.onError(new Exception("The word can not contain spaces"));
                } else {
                    e.onSuccess(trimmedWord);
                }
            } else {
                e.onError(new Exception("Empty word"));
            }
        });
    }

}
