/*
 * Reuses the whole phrase list screen for words. It observes the word load status instead of the
 * phrase one and reports false from listsPhrases, while mapping, favourites and sharing come from
 * SentencesFragment.
 */
package com.dorbeno.learn.fragments;

import androidx.lifecycle.Observer;

import com.dorbeno.learn.viewModels.PhraseLoadStatus;

public class WordFragment extends SentencesFragment {

    protected void observeLoadPhrases() {
        // Handled exactly like the parent's observer; only the LiveData source differs.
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
    protected boolean listsPhrases() {
        return false;
    }

    public void setPhrasePlaying(boolean playing) {
        adapter.playingSentence(playing);
    }

    public String toString() {
        return "Words";
    }
}
