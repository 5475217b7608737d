/*
 * Shows the list of lesson categories with a pair of source and target language spinners, and
 * swaps that same list over to search results when the user types in the toolbar search view.
 * onCreate injects the dependencies, takes the activity-scoped FragmentCategoriesVM and starts a
 * text-to-speech engine. onCreateView builds the views, observes the view model's category and
 * search streams and then calls initialize. The RecyclerView's adapter is the shared state: a
 * finished category load puts the category adapter back, and a finished search puts the phrase
 * adapter in. Taps on categories, phrases, speech, share and favourite buttons come back through
 * the adapter listener interfaces.
 */
package com.dorbeno.learn.fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.dorbeno.learn.R;
import com.dorbeno.learn.activities.FavouriteActivity;
import com.dorbeno.learn.activities.MainActivity;
import com.dorbeno.learn.adapters.CategoriesAdapter;
import com.dorbeno.learn.adapters.PhraseAdapter;
import com.dorbeno.learn.databinding.LearnCategoriesBinding;
import com.dorbeno.learn.dependencyInjection.language.LearnLanguageSelectedComponent;
import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.entities.VAppContent;
import com.dorbeno.learn.helpers.DatabaseHelper;
import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.model.VAppContentEx;
import com.dorbeno.learn.spinners.LanguageSpinnerAdapter;
import com.dorbeno.learn.spinners.MySpinner;
import com.dorbeno.learn.utils.AppUtils;
import com.dorbeno.learn.viewModels.CategoriesLoadStatus;
import com.dorbeno.learn.viewModels.FragmentCategoriesVM;
import com.dorbeno.learn.viewModels.LanguageViewModelFactory;
import com.dorbeno.learn.viewModels.PhraseAndWordLoadStatus;
import com.dorbeno.learn.views.binding.PhraseElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import static com.dorbeno.learn.Locales.getLanguageFromName;
import static com.dorbeno.learn.Locales.getLanguages;
import static com.dorbeno.learn.Locales.getLocaleFromLanguageName;
import static com.dorbeno.learn.model.Language.ENGLISH;
import static com.dorbeno.learn.model.Language.SPANISH;

public class CategoriesFragment extends BaseLanguageFragment
        implements CategoriesAdapter.Listener, PhraseAdapter.Listener, SearchView.OnQueryTextListener {

    /**
     * Static, so newInstance sets it for every instance of the class. onCreateView treats null the
     * same as the easy package value.
     */
    private static String applicationPackage;

    @Inject
    LanguageViewModelFactory factory;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    private FragmentCategoriesVM model;
    private LearnCategoriesBinding binding;
    private CategoriesAdapter adapter;

    private PhraseAdapter searchAdapter;

    private LanguageSpinnerAdapter firstAdapter;

    private LanguageSpinnerAdapter secondAdapter;

    private SearchView searchView;

    private TextToSpeech tts;
    /**
     * Set asynchronously by the engine's init callback. Until it is true, speechText ignores every
     * request.
     */
    private boolean ttsInitialized;

    public static CategoriesFragment newInstance(String applicationPackage) {
        CategoriesFragment.applicationPackage = applicationPackage;
        return new CategoriesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, LearnLanguageSelectedComponent languageComponent) {
        setHasOptionsMenu(true);
        // Must come before the next line, because factory is null until injection has run.
        languageComponent.inject(this);
        // Scoped to the activity rather than the fragment, so the view model and its loaded data
        // outlive a recreated fragment view while the activity lives.
        model = ViewModelProviders.of(requireActivity(), factory).get(FragmentCategoriesVM.class);
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS)
                    ttsInitialized = true;
                else  ttsInitialized = false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LearnCategoriesBinding.inflate(inflater, container, false);


        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.mainToolbar);
        binding.mainToolbar.setTitle("");

        // The premium or free logo is set only for a null package or the easy package; any other
        // package leaves the toolbar without a logo from this code.
        if (applicationPackage == null || applicationPackage.equals(getResources().getString(R.string.easy_package))) {
            if (premiumHelper.isUserPremium())
                binding.mainToolbar.setLogo(R.drawable.ic_easy_toolbar_title_premium);
            else
                binding.mainToolbar.setLogo(R.drawable.ic_easy_toolbar_title_free);
        }

        binding.lstCategories.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.lstCategories.setLayoutManager(layoutManager);

        adapter = new CategoriesAdapter(premiumHelper);
        binding.lstCategories.setAdapter(adapter);
        adapter.setListener(this);

        searchAdapter = new PhraseAdapter(getContext(), getActivity(), premiumHelper, mConversationPanelLauncher);
        searchAdapter.setListener(this);

        firstAdapter = new LanguageSpinnerAdapter(getActivity(), R.layout.spinner_item, getLanguages(getContext()));
        secondAdapter = new LanguageSpinnerAdapter(getActivity(), R.layout.spinner_item, getLanguages(getContext()));

        // Seeds each spinner's highlighted language from the view model so the spinners match its
        // current from and to languages after the view is recreated.
        firstAdapter.selectedLanguage = model.getCurrentFromLanguage();
        secondAdapter.selectedLanguage = model.getCurrentToLanguage();
        binding.fromSpinner.setAdapter(firstAdapter);
        binding.toSpinner.setAdapter(secondAdapter);
        setupSpinner(binding.fromSpinner);
        setupSpinner(binding.toSpinner);

        // Both observers are tied to the view lifecycle, so they are dropped when the view is
        // destroyed and registered again on each onCreateView.
        model.getLoadedCategories().observe(getViewLifecycleOwner(), new Observer<CategoriesLoadStatus>() {
            @Override
            public void onChanged(CategoriesLoadStatus status) {
                processLoadedCategories(status);
            }
        });
        model.getLoadedSearchResult().observe(getViewLifecycleOwner(), new Observer<PhraseAndWordLoadStatus>() {
            @Override
            public void onChanged(PhraseAndWordLoadStatus status) {
                processLoadedSearchResult(status);
            }
        });

        // Called only after both observers are registered, so the statuses this load produces
        // reach processLoadedCategories and processLoadedSearchResult.
        model.initialize();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The engine is created in onCreate, so it is released in the matching onDestroy rather
        // than when the view goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears whatever items are already in the menu so only the categories menu is shown.
        menu.clear();
        inflater.inflate(R.menu.categories_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The query listener is attached only when the search item is selected. This branch
        // returns false; only the favourites item reports the event as consumed.
        if (item.getItemId() == R.id.action_search) {
            searchView = (SearchView) item.getActionView();
            searchView.setQueryHint(getText(R.string.search_hint));
            searchView.setOnQueryTextListener(this);
        } else if (item.getItemId() == R.id.action_favourite) {
            FavouriteActivity.startActivity(this);
            return true;
        }

        return false;
    }

    /**
     * Both spinners share this listener and tell themselves apart by view id. When a pick equals
     * the other spinner's language, the other spinner is moved to SPANISH if the pick is ENGLISH,
     * and to ENGLISH otherwise. For example, picking ENGLISH as source while the target is ENGLISH
     * turns the target into SPANISH, and then the source change is passed to the view model.
     */
    private void setupSpinner(final MySpinner spinner) {
        spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The source and target languages must never be the same
                if (spinner.getId() == R.id.from_spinner) {
                    // The spinner holds display names, so the selection is turned back into a
                    // Language before it is compared.
                    String value = (String) binding.fromSpinner.getSelectedItem();
                    Language language = getLanguageFromName(getContext(), value);

                    if (language.equals(secondAdapter.selectedLanguage)) {
                        if (language.equals(ENGLISH)) {
                            secondAdapter.selectedLanguage = SPANISH;
                        } else {
                            secondAdapter.selectedLanguage = ENGLISH;
                        }

                        // Only the other spinner's adapter is redrawn here; the model call below
                        // is made for the spinner that fired.
                        secondAdapter.notifyDataSetChanged();
                    }

                    firstAdapter.selectedLanguage = language;

                    model.changeFromLanguage(language);
                    firstAdapter.notifyDataSetChanged();
                } else if (spinner.getId() == R.id.to_spinner) {
                    // Mirror of the source branch with the roles of the two adapters swapped.
                    String value = (String) binding.toSpinner.getSelectedItem();
                    Language language = getLanguageFromName(getContext(), value);

                    if (language.equals(firstAdapter.selectedLanguage)) {
                        if (language.equals(ENGLISH)) {
                            firstAdapter.selectedLanguage = SPANISH;
                        } else {
                            firstAdapter.selectedLanguage = ENGLISH;
                        }

                        firstAdapter.notifyDataSetChanged();
                    }

                    secondAdapter.selectedLanguage = language;

                    model.changeToLanguage(language);
                    secondAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showSearchResult(List<VAppContentEx> phrasesAndWords) {
        // Swaps the list over to the search adapter before filling it, so the results show in
        // place of the categories.
        binding.lstCategories.setAdapter(searchAdapter);
        searchAdapter.updatePhraseList(mapToPhraseElement(phrasesAndWords));
    }

    /**
     * The last two PhraseElement arguments are null here, where the favourites screens pass a
     * background image and an icon name.
     */
    protected PhraseElement mapToPhraseElement(VAppContentEx ex) {
        return new PhraseElement(ex.getId(), ex.getNativeContent(),
                ex.getTargetContent(), ex.isPhrase(), ex.getIdCategory(),
                null, null);
    }

    protected ArrayList<PhraseElement> mapToPhraseElement(List<VAppContentEx> exs) {
        // Presized to the input and filled in the same order; an empty input gives an empty list.
        ArrayList<PhraseElement> peList = new ArrayList<>(exs.size());

        for (VAppContentEx ex : exs) {
            peList.add(mapToPhraseElement(ex));
        }

        return peList;
    }

    private void hideSearchResult() {
        // Only the adapter is swapped back; the search adapter keeps its last results.
        binding.lstCategories.setAdapter(adapter);
    }

    /**
     * Only the loaded state changes the screen; the loading state and any other state leave the
     * list as it is.
     */
    private void processLoadedSearchResult(PhraseAndWordLoadStatus status) {
        if (status.isLoaded()) {
            showSearchResult(status.getPhrasesAndWords());
        } else if (status.isLoading()) {

        }
    }

    private void processLoadedCategories(CategoriesLoadStatus status) {
        // A finished category load also hides the search results, so it replaces any search list
        // that is showing.
        if (status.isLoaded()) {
            adapter.updateCategoryList(status.getCategories());
            hideSearchResult();
        } else if (status.isLoading()) {

        }
    }

    @Override
    public void onCategorySelected(Category category) {
        // Premium categories open the premium panel for free users instead of the lesson;
        // everything else starts MainActivity with the current target language.
        if (category.isPremium() && !premiumHelper.isUserPremium()) {
            premiumHelper.openPremiumActivity(mConversationPanelLauncher
                .newBuilder()
                .panelPremiumReason(PremiumPanelReason.UNDEFINED)
                .build(this, null));
        } else
            MainActivity.startMainActivity(this, category, model.getCurrentToLanguage());
    }

    @Override
    public void onPhraseClick(PhraseElement element) {
        // Expansion is tracked by the adapter by element id, not by list position.
        searchAdapter.expandElement(element.getId());
    }

    @Override
    public void onSpeechText(PhraseElement element) {
        // Passes the element's target-language text. A null element sends an empty string, which
        // speechText treats as a request to stop.
        if (element != null)
            speechText(element.getToLanguage());
        else
            speechText("");
    }

    @Override
    public void onSharePhrase(PhraseElement element) {
        // Phrases are shared with the activity and the marker "P", words with the context and the
        // marker "W".
        if (element.isPhrase())
            AppUtils.shareCustomContent(requireActivity(), parsePhraseElement(element), "P");
        else
            AppUtils.shareCustomContent(requireContext(), parsePhraseElement(element), "W");
    }

    @Override
    public void onSwitchFavourite(PhraseElement element) {
        // The element's local flag is flipped, and its row redrawn, only when the database call
        // succeeds; on failure the row stays as it was.
        boolean result = switchFavourite(parsePhraseElement(element), element.isFavourite(), element.isPhrase());

        if (result) {
            element.setFavourite(!element.isFavourite());
            searchAdapter.updateSingleElement(element.getId());
        }
    }

    /**
     * Picks the phrase or word table from isPhrase, then deletes the row if the content is already
     * a favourite and adds it otherwise. Returns true only when the helper reports a count above
     * zero; for example, deleting an id that is not in the table gives 0 and so false.
     */
    protected boolean switchFavourite(VAppContent content, boolean isFavourite, boolean isPhrase) {
        boolean result;
        long res;
        DatabaseHelper mDatabaseHelper = new DatabaseHelper(requireActivity());

        String tableName;
        if (isPhrase) {
            tableName = "tbl_favorites_phrases";
        } else {
            tableName = "tbl_favorites_words";
        }

        if (isFavourite) {
            res = mDatabaseHelper.deleteFavoriteContent(tableName, content.getId());
        } else {
            res = mDatabaseHelper.addFavoritesContent(content, tableName);
        }

        if (res > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Rebuilds the database entity from the element's fields, including its background image and
     * favourite values.
     */
    protected VAppContent parsePhraseElement(PhraseElement element) {
        return new VAppContent(element.getId(), element.getFromLanguage(), element.getToLanguage(),
                element.getIdCategory(), element.getBrackgroundImg(), element.getHasFavourites());
    }

    /**
     * Does nothing for null text or before the engine has initialized. An empty string stops
     * speech, and resets the playing indicator, only if the engine is speaking. Any other text
     * replaces the progress listener and speaks through the API-level path that fits the device.
     */
    protected void speechText(String text) {
        if (text != null && ttsInitialized) {
            if (!text.equals("")) {
                // The engine calls the listener on its own thread; the list is updated on the main
                // thread.
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                        requireActivity().runOnUiThread(() -> setPlaying(true));
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        requireActivity().runOnUiThread(() -> setPlaying(false));
                    }

                    @Override
                    public void onError(String utteranceId) {
                        requireActivity().runOnUiThread(() -> setPlaying(false));
                    }
                });
                // The utterance id is string concatenation, not addition: with a fragment hash of
                // 12 and a text hash of 34 it is "1234".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ttsGreater21(text, tts, String.valueOf(hashCode()) + text.hashCode());
                } else {
                    ttsUnder20(text, tts);
                }
            } else {
                if (tts.isSpeaking()) {
                    tts.stop();
                    setPlaying(false);
                }
            }
        }
    }

    /**
     * The playing indicator lives in the search adapter, so it shows only on the search list.
     */
    private void setPlaying(boolean playing) {
        searchAdapter.playingSentence(playing);
    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text, TextToSpeech tts) {
        HashMap<String, String> map = new HashMap<>();
        // The older speak call takes its utterance id through this map, and it is the same fixed
        // id every time.
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        // The language is set from the view model on every call, so a target spinner change
        // applies to the next utterance. QUEUE_FLUSH drops anything still queued.
        tts.setLanguage(getLocaleFromLanguageName(model.getCurrentToLanguage().getName()));
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text, TextToSpeech tts, String utteranceId) {
        // Same language handling as the older path, but the utterance id is passed directly to the
        // four-argument speak call.
        tts.setLanguage(getLocaleFromLanguageName(model.getCurrentToLanguage().getName()));
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting and typing both search through the view model; results arrive through the
        // search observer, not as a return value.
        model.search(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An emptied query shows the categories again without searching.
        if (newText.equals("")) {
            hideSearchResult();
        } else {
            model.search(newText);
        }
        return true;
    }

}
