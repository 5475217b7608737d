/*
 * Immutable search-result state built from combined phrase and word entries: LOADING holds
 * nothing, success holds the list, and failure holds the throwable given to LoadStatus.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.Nullable;

import com.dorbeno.learn.model.VAppContentEx;

import java.util.List;

public class PhraseAndWordLoadStatus extends LoadStatus {

    public static final PhraseAndWordLoadStatus LOADING = new PhraseAndWordLoadStatus(null, null);

    @Nullable
    private final List<VAppContentEx> phrasesAndWords;

    public PhraseAndWordLoadStatus(@Nullable List<VAppContentEx> phrasesAndWords, @Nullable Throwable error) {
        super(error);
        this.phrasesAndWords = phrasesAndWords;
    }

    public PhraseAndWordLoadStatus(List<VAppContentEx> phrasesAndWords) {
        this(phrasesAndWords, null);
    }

    public PhraseAndWordLoadStatus(Throwable error) {
        this(null, error);
    }

    @Override
    public boolean isLoaded() {
        // Loaded means a list is present, so an empty result list still counts as loaded.
        return phrasesAndWords != null;
    }

    public List<VAppContentEx> getPhrasesAndWords() {
        return phrasesAndWords;
    }
}
