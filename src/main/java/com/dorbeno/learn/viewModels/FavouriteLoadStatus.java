/*
 * Immutable state of a favourites list load: LOADING has neither list nor error, success holds the
 * list, and failure holds only the throwable passed to LoadStatus.
 */
package com.dorbeno.learn.viewModels;

import androidx.annotation.Nullable;

import com.dorbeno.learn.entities.AppContent;

import java.util.List;

public class FavouriteLoadStatus extends LoadStatus {

    public static final FavouriteLoadStatus LOADING = new FavouriteLoadStatus(null, null);

    @Nullable
    private final List<AppContent> phrases;

    public FavouriteLoadStatus(@Nullable List<AppContent> phrases, @Nullable Throwable error) {
        super(error);
        this.phrases = phrases;
    }

    public FavouriteLoadStatus(List<AppContent> phrases) {
        this(phrases, null);
    }

    public FavouriteLoadStatus(Throwable error) {
        this(null, error);
    }

    @Override
    public boolean isLoaded() {
        // An empty list still counts as loaded, which the remove-all paths rely on.
        return phrases != null;
    }

    public List<AppContent> getPhrases() {
        return phrases;
    }
}
