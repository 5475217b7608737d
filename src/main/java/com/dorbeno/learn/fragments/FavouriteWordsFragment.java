/*
 * Reuses the favourite phrases screen for words: it observes the word load status from the shared
 * view model and maps entries as non-phrases, so removal deletes from the word table. toString
 * supplies the label "Words".
 */
package com.dorbeno.learn.fragments;

import androidx.lifecycle.Observer;

import com.dorbeno.learn.entities.AppContent;
import com.dorbeno.learn.viewModels.FavouriteLoadStatus;
import com.dorbeno.learn.views.binding.PhraseElement;

public class FavouriteWordsFragment extends FavouritePhrasesFragment {

    @Override
    protected void observeLoadPhrases() {
        model.getWordLoadStatus().observe(getViewLifecycleOwner(), new Observer<FavouriteLoadStatus>() {
            @Override
            public void onChanged(FavouriteLoadStatus status) {
                processLoadedPhrases(status);
            }
        });
    }

    @Override
    protected PhraseElement mapToPhraseElement(AppContent ex) {
        return new PhraseElement(ex.getId(), ex.getNativeContent(),
                ex.getTargetContent(), false, ex.getIdCategory(),
                ex.getBackgroundImg(), FAVOURITE_RESOURCE_NAME);
    }

    @Override
    public String toString() {
        return "Words";
    }

}
