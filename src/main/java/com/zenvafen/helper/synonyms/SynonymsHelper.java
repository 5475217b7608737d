/*
 * Callback searches take API keys by name, the text, its source language and a fallback flag, and
 * report only success; the Single form takes a word and recordedKey instead.
 */
package com.zenvafen.helper.synonyms;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Finds synonyms of a single word.
 */
public interface SynonymsHelper {

    /**
     * Kept for callers without usePriridexTranslations; the overload below adds that flag.
     */
    @Deprecated
    void searchSynonyms(Map<String, String> apisKeys,
                        String text,
                        String languageSrc,
                        boolean canFallback,
                        SearchSynonymsCallback callback);

    void searchSynonyms(Map<String, String> apisKeys,
                        String text,
                        String languageSrc,
                        boolean canFallback,
                        boolean usePriridexTranslations,
                        SearchSynonymsCallback callback);

    Single<List<String>> searchSynonymsWithPriridex(String word, String recordedKey);

    interface SearchSynonymsCallback {
        void onSuccess(List<String> synonyms);
    }
}
