/*
 * There are two ways to call this. The translate overloads report through a TranslatorListener,
 * giving a Translation on success or calling onFailure, which carries no reason. The
 * translateWithPriridex overloads return an Rx Single whose result includes a rate token. The
 * listener calls take every key in one map, while the Single calls take two separate key strings.
 */
package com.zenvafen.helper.translate;

import io.reactivex.Single;

import java.util.Map;

/**
 * Translates texts through the providers the implementation chooses for each language pair.
 */
public interface Translator {

    /**
     * Differs from the deprecated overload below only by the usePriridexTranslations flag; what
     * the flag changes is left to the implementation.
     */
    void translate(Map<String, String> apisKeys,
                   boolean detectLanguage,
                   boolean usePriridexTranslations,
                   String fromLanguageCode,
                   String toLanguageCode,
                   String textToTranslate,
                   TranslatorListener listener);

    @Deprecated
    void translate(Map<String, String> apisKeys,
                   boolean detectLanguage,
                   String fromLanguageCode,
                   String toLanguageCode,
                   String textToTranslate,
                   TranslatorListener listener);

    Single<TranslationPriridex> translateWithPriridex(String apiKey,
                                                     String microsoftApiKey,
                                                     boolean detectLanguage,
                                                     String fromLanguageCode,
                                                     String toLanguageCode,
                                                     String textToTranslate);

    /**
     * Adding withVerbs and withSynonyms changes the result type to TranslationPriridexExtra; the
     * other parameters match the overload above.
     */
    Single<TranslationPriridexExtra> translateWithPriridex(String apiKey,
                                                          String microsoftApiKey,
                                                          boolean detectLanguage,
                                                          String fromLanguageCode,
                                                          String toLanguageCode,
                                                          String textToTranslate,
                                                          boolean withVerbs,
                                                          boolean withSynonyms);

    interface TranslatorListener {
        void onSuccess(Translation translation);

        void onFailure();
    }
}
