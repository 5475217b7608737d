/*
 * Immutable state of a category's phrase or word list load: LOADING has no list and no error,
 * success holds the list, and failure holds the throwable.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.Nullable;

import com.dorbeno.learn.entities.VAppContent;

import java.util.List;

public class PhraseLoadStatus extends LoadStatus {

    public static final PhraseLoadStatus LOADING = new PhraseLoadStatus(null, null);

    @Nullable
    private final List<VAppContent> phrases;

    public PhraseLoadStatus(@Nullable List<VAppContent> phrases, @Nullable Throwable error) {
        super(error);
        this.phrases = phrases;
    }

    public PhraseLoadStatus(List<VAppContent> phrases) {
        this(phrases, null);
    }

    public PhraseLoadStatus(Throwable error) {
        this(null, error);
    }

    @Override
    public boolean isLoaded() {
        // Empty lists count as loaded; only a null list means loading or failed.
        return phrases != null;
    }

    public List<VAppContent> getPhrases() {
        return phrases;
    }
}
