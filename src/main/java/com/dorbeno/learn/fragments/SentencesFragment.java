/*
 * Shows a list of phrases for the selected language pair and reacts to actions on each row.
 * onCreate injects the factory and fetches an activity-scoped PhrasesAndWordsVM, then onCreateView
 * builds the RecyclerView and its PhraseAdapter and starts observing the load status. Each status
 * change maps VAppContent rows to PhraseElement items and pushes them to the adapter, while the
 * progress bar follows loading. Row callbacks go the other way: favourites are written through
 * DatabaseHelper and the row is redrawn, speech text goes to the view model, and sharing goes
 * through AppUtils. Subclasses change which status is observed and what listsPhrases reports.
 */
package com.dorbeno.learn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbeno.learn.adapters.PhraseAdapter;
import com.dorbeno.learn.databinding.LearnSentencesBinding;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.entities.VAppContent;
import com.dorbeno.learn.helpers.DatabaseHelper;
import com.dorbeno.learn.utils.AppUtils;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;
import com.dorbeno.learn.viewModels.PhraseLoadStatus;
import com.dorbeno.learn.viewModels.PhrasesAndWordsVM;
import com.dorbeno.learn.views.binding.PhraseElement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SentencesFragment extends BaseLanguageFragment implements PhraseAdapter.Listener {

    /**
     * Value of hasFavorites that marks a row as already starred; mapToPhraseElement compares
     * against it.
     */
    private static final String FAVOURITE_RESOURCE_NAME = "ic_start_checked";

    /**
     * Set through component.inject in onCreate, and needed before the view model can be fetched.
     */
    @Inject
    protected LanguageViewModelFactory factory;

    protected PhraseAdapter adapter;

    protected LearnSentencesBinding binding;
    /**
     * Scoped to the activity, so each fragment of that activity asking for PhrasesAndWordsVM gets
     * the same instance and sees the same load status.
     */
    protected PhrasesAndWordsVM model;

    @Override
    public void onCreate(Bundle savedInstanceState, LearnLanguageSelectedComponent component) {
        // Injection has to come first, because the next line reads factory, which stays null until
        // then.
        component.inject(this);
        // The view model lives in the activity's store, so it outlives this fragment's view.
        // onCreateView relies on model being set here, since observeLoadPhrases reads it.
        model = ViewModelProviders.of(requireActivity(), factory).get(PhrasesAndWordsVM.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LearnSentencesBinding.inflate(inflater, container, false);

        // The list's own bounds do not depend on its contents, so RecyclerView can skip relaying
        // out the list itself when items change.
        binding.lstSentences.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.lstSentences.setLayoutManager(linearLayoutManager);

        adapter = new PhraseAdapter(getContext());
        // The adapter reports clicks, speech, share and favourite actions back to this fragment
        // through PhraseAdapter.Listener.
        adapter.setListener(this);
        binding.lstSentences.setAdapter(adapter);

        // processLoadedPhrases touches both the adapter and the binding, so both are created
        // before observing starts.
        observeLoadPhrases();

        return binding.getRoot();
    }

    protected void observeLoadPhrases() {

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view does not stack a second observer.
        model.getPhraseLoadStatus().observe(getViewLifecycleOwner(), new Observer<PhraseLoadStatus>() {
            @Override
            public void onChanged(PhraseLoadStatus phraseLoadStatus) {
                processLoadedPhrases(phraseLoadStatus);
            }
        });
    }

    protected PhraseElement mapToPhraseElement(VAppContent content) {
        PhraseElement element = new PhraseElement(content.getId(), content.getNativeContent(), content.getTargetContent(),
                listsPhrases(), content.getIdCategory(), content.getBackgroundImg(), content.getHasFavorites());
        // True only when hasFavorites equals FAVOURITE_RESOURCE_NAME; a null or any other value
        // gives false, because equals is called on the constant.
        element.setFavourite(FAVOURITE_RESOURCE_NAME.equals(content.getHasFavorites()));
        return element;
    }

    /**
     * Whether the rows are phrases; they are shared, starred and listed as such.
     */
    protected boolean listsPhrases() {
        return true;
    }

    /**
     * Keeps the input order, and an empty list gives an empty result.
     */
    protected ArrayList<PhraseElement> mapToPhraseElement(List<VAppContent> appContent) {
        ArrayList<PhraseElement> phrases = new ArrayList<>(appContent.size());

        for (VAppContent item : appContent) {
            phrases.add(mapToPhraseElement(item));
        }

        return phrases;
    }

    void processLoadedPhrases(PhraseLoadStatus phraseLoadStatus) {
        // Loaded is tested first: the list is replaced and the spinner hidden. While loading, the
        // spinner shows and the current list stays. Any other status changes nothing.
        if (phraseLoadStatus.isLoaded()) {
            adapter.updatePhraseList(mapToPhraseElement(phraseLoadStatus.getPhrases()));
            binding.pgrLoading.setVisibility(View.GONE);
        } else if (phraseLoadStatus.isLoading()) {
            binding.pgrLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhraseClick(PhraseElement phrase) {
        adapter.expandElement(phrase.getId());
    }

    @Override
    public void onSpeechText(PhraseElement phrase) {
        // A null phrase sends an empty string to the view model instead of a text.
        if (phrase != null) {
            model.setTextToSpeech(phrase.getToLanguage());
        } else {
            model.setTextToSpeech("");
        }
    }

    @Override
    public void onSharePhrase(PhraseElement element) {
        // Phrases are shared from the activity with tag P, and words from the context with tag W.
        if (element.isPhrase()) {
            AppUtils.shareCustomContent(requireActivity(), parsePhraseElement(element), "P");
        } else {
            AppUtils.shareCustomContent(requireContext(), parsePhraseElement(element), "W");
        }
    }

    @Override
    public void onSwitchFavourite(PhraseElement element) {
        // The local star flips only when the database reports a change. For a starred row with id
        // 7, one row is deleted, the flag becomes false and only row 7 is redrawn. A failed insert
        // returns -1, so nothing changes.
        if (switchFavourite(parsePhraseElement(element), element.isFavourite(), element.isPhrase())) {
            element.setFavourite(!element.isFavourite());
            adapter.updateSingleElement(element.getId());
        }
    }

    /**
     * Rebuilds the entity from the row so it can be written to a favourites table, carrying the
     * id, both texts, category, background and favourite value.
     */
    protected VAppContent parsePhraseElement(PhraseElement element) {
        return new VAppContent(element.getId(), element.getFromLanguage(), element.getToLanguage(), element.getIdCategory(),
                element.getBrackgroundImg(), element.getHasFavourites());
    }

    /**
     * isFavourite is the current favourite state: true deletes the row by id, false inserts it. The
     * table is picked by isPhrase.
     */
    protected boolean switchFavourite(VAppContent content, boolean isFavourite, boolean isPhrase) {

        // A new helper per call opens whichever file DatabaseHelper.DBNAME names at that moment,
        // which is the one last set through setDBName.
        DatabaseHelper databaseHelper = new DatabaseHelper(requireActivity());

        String tableName = "tbl_favorites_words";
        if (isPhrase) tableName = "tbl_favorites_phrases";

        long changedRows;

        if (isFavourite) {
            changedRows = databaseHelper.deleteFavoriteContent(tableName, content.getId());
        } else {
            changedRows = databaseHelper.addFavoritesContent(content, tableName);
        }

        // insert returns the new row id or -1, and delete returns the count of rows removed, so
        // any positive value means the switch took effect.
        return changedRows > 0;
    }

    public void setPhrasePlaying(boolean playing) {
        // Needs the adapter, so it only works after onCreateView.
        adapter.playingSentence(playing);
    }

    public String toString() {
        return "Phrases";
    }
}
