package com.dorbeno.learn.fragments;

import androidx.lifecycle.Observer;

import com.dorbeno.learn.entities.VAppContent;
import com.dorbeno.learn.viewModels.PhraseLoadStatus;
import com.dorbeno.learn.views.binding.PhraseElement;

/**
 * Same list UI as SentencesFragment, but fed from the words load status of the shared ViewModel.
 */
public class WordFragment extends SentencesFragment {

    /**
     * Overrides the phrase observer, so this fragment never receives phrase load updates.
     */
    protected void observeLoadPhrases() {
        model.getWordLoadStatus().observe(getViewLifecycleOwner(), new Observer<PhraseLoadStatus>() {
            @Override
            public void onChanged(PhraseLoadStatus phraseLoadStatus) {
                processLoadedPhrases(phraseLoadStatus);
            }
        });
    }

    /**
     * Rows are words, so they are shared, starred and listed as words.
     */
    @Override
    protected PhraseElement mapToPhraseElement(VAppContent model) {
        PhraseElement word = new PhraseElement(model.getId(), model.getNativeContent(), model.getTargetContent(),
                false, model.getIdCategory(), model.getBackgroundImg(), model.getHasFavorites());
        word.setFavourite(super.mapToPhraseElement(model).isFavourite());
        return word;
    }

    public void setPhrasePlaying(boolean playing) {
        adapter.playingSentence(playing);
    }

    public String toString() {
        return "Words";
    }
}
