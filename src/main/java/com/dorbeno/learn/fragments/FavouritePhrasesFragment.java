/*
 * Lists the user's favourite phrases on top of SentencesFragment's list and adapter, reading them
 * through the activity-scoped FavouritesPhrasesAndWordsVM. observeLoadPhrases feeds each load
 * status into processLoadedPhrases. That method maps the stored content into elements marked as
 * phrases with the filled star icon and toggles the progress bar. Speech requests go to the view
 * model. A favourite tap here only ever removes: the row is deleted from the favourites table and
 * then dropped from the adapter.
 */
package com.dorbeno.learn.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.entities.AppContent;
import com.dorbeno.learn.helpers.DatabaseHelper;
import com.dorbeno.learn.viewModels.FavouriteLoadStatus;
import com.dorbeno.learn.viewModels.FavouritesPhrasesAndWordsVM;
import com.dorbeno.learn.views.binding.PhraseElement;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FavouritePhrasesFragment extends SentencesFragment {

    protected FavouritesPhrasesAndWordsVM model;
    /**
     * Icon name given to every element mapped on this screen, since everything listed here is
     * already a favourite.
     */
    protected static final String FAVOURITE_RESOURCE_NAME = "ic_start_checked";

    @Override
    public void onCreate(Bundle savedInstanceState, LearnLanguageSelectedComponent languageComponent) {
        super.onCreate(savedInstanceState, languageComponent);
        // Because it is activity-scoped, FavouriteWordsFragment in the same activity gets this
        // same view model instance.
        model = ViewModelProviders.of(requireActivity(), factory).get(FavouritesPhrasesAndWordsVM.class);
    }

    @Override
    protected void observeLoadPhrases() {
        model.getPhraseLoadStatus().observe(getViewLifecycleOwner(), new Observer<FavouriteLoadStatus>() {
            @Override
            public void onChanged(FavouriteLoadStatus status) {
                processLoadedPhrases(status);
            }
        });
    }

    @Override
    public void onSpeechText(PhraseElement element) {
        // A null element sends an empty string to the view model, the same as CategoriesFragment
        // does for its own engine.
        if(element != null)
            model.setTextToSpeech(element.getToLanguage());
        else
            model.setTextToSpeech("");
    }

    /**
     * Loaded replaces the list and hides the progress bar, and loading shows it. Any other state
     * is only logged at debug level with its error.
     */
    void processLoadedPhrases(FavouriteLoadStatus status) {
        if (status.isLoaded()) {
            adapter.updatePhraseList(mapToPhraseElementFromAppContent(status.getPhrases()));
            binding.pgrLoading.setVisibility(View.GONE);
        } else if (status.isLoading()) {
            binding.pgrLoading.setVisibility(View.VISIBLE);
        } else {
            Timber.d(status.getError(), "Error al cargar los favoritos");
        }
    }

    protected ArrayList<PhraseElement> mapToPhraseElementFromAppContent(List<AppContent> exs) {
        ArrayList<PhraseElement> peList = new ArrayList<>(exs.size());

        for (AppContent ex : exs) {
            peList.add(mapToPhraseElement(ex));
        }

        return peList;
    }

    protected PhraseElement mapToPhraseElement(AppContent ex) {
        // Always marked as a phrase, so a later favourite tap deletes from the phrase table;
        // FavouriteWordsFragment overrides this.
        return new PhraseElement(ex.getId(), ex.getNativeContent(),
                ex.getTargetContent(), true, ex.getIdCategory(),
                ex.getBackgroundImg(), FAVOURITE_RESOURCE_NAME);
    }

    @Override
    public void onSwitchFavourite(PhraseElement element) {
        // The row is removed from the list only if the database delete reports a count above zero.
        boolean result = removeFavourite(element.getId(), element.isPhrase());

        if (result) {
            adapter.removeElement(element.getId());
        }
    }

    /**
     * Picks the phrase or word favourites table from isPhrase and deletes by id; returns true only
     * when the count is above zero.
     */
    protected boolean removeFavourite(long id, boolean isPhrase) {
        boolean result;
        long res;
        DatabaseHelper mDatabaseHelper = new DatabaseHelper(requireActivity());

        if (isPhrase) {
            res = mDatabaseHelper.deleteFavoriteContent("tbl_favorites_phrases", id);
        } else {
            res = mDatabaseHelper.deleteFavoriteContent("tbl_favorites_words", id);
        }

        if (res > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

}
