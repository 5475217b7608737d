/*
 * Shows the source and target language pickers and keeps each list ordered with recently chosen
 * languages first. onCreate builds both display lists by putting entries from a saved history in
 * front of the full locale list, and onCreateView wires the spinners to their adapters and posts
 * the first selection. Each later selection goes through a premium check, then a same-language
 * check that becomes a swap, then a history update that rebuilds that side's list. The current
 * choice on each side lives in its adapter's selectedLocale, which the handler, swapLanguages and
 * the two getters all read. A swap fades the spinners out, moves both selections and fades them
 * back in, with playingAnimation and swaping blocking re-entry.
 */
package com.zenvafen.translateeasy.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.translateeasy.LanguageSpinnerAdapter;
import com.zenvafen.translateeasy.LanguageSpinnerHistory;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.dorbeno.learn.spinners.MySpinner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentLanguageSpinner extends Fragment {

    /**
     * Filled by App's application component in onCreate, so none of these injected fields can be
     * used before that call.
     */
    @Inject
    PremiumHelper premiumHelper;

    @Inject
    LanguageHelper languageHelper;

    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    @Inject
    Translator translator;

    @Inject
    AppSettings appSettings;

    /**
     * Set from the attaching Context in onAttach and cleared in onDetach; the selection handler
     * checks it for null.
     */
    protected OnFragmentInteractionListener listener;

    /**
     * firstAdapter is the source side and secondAdapter the target side; each one's selectedLocale
     * is the value the rest of the class treats as chosen.
     */
    protected LanguageSpinnerAdapter firstAdapter;
    protected LanguageSpinnerAdapter secondAdapter;

    /**
     * Display lists: history entries followed by the whole locale list, so a recent language
     * appears twice, once near the top and once at its usual place.
     */
    protected List<ExtendedLocale> firstSpinnerLocales = new ArrayList<>();
    protected List<ExtendedLocale> secondSpinnerLocales = new ArrayList<>();

    /**
     * Separate AppSettings keys give each side its own recent-language order.
     */
    protected LanguageSpinnerHistory firstSpinnerHistory;
    protected LanguageSpinnerHistory secondSpinnerHistory;

    /**
     * Full lists without history: the source list is requested with true, the target list with
     * false. A spinner position equals an index here plus that side's history count.
     */
    protected List<ExtendedLocale> originalFromLocales;
    protected List<ExtendedLocale> originalToLocales;

    @BindView(R.id.from_spinner)
    MySpinner fromSpinner;

    @BindView(R.id.to_spinner)
    MySpinner toSpinner;

    @BindView(R.id.swap_image)
    ImageView swapImage;

    @BindView(R.id.spinner_layout)
    LinearLayout spinnerLayout;

    /**
     * True while swapLanguages moves the selections itself, so the handler skips its same-language
     * check for those changes.
     */
    private boolean swaping;
    /**
     * True from the start of a swap until its fade-in ends; swapLanguages returns at once while it
     * is set, so repeated taps don't stack swaps.
     */
    protected boolean playingAnimation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because languageHelper and appSettings are used on the next lines.
        App.getApplicationComponent().inject(this);

        FragmentActivity activity = getActivity();

        originalFromLocales = languageHelper.getAllLocales(true);
        originalToLocales = languageHelper.getAllLocales(false);

        firstSpinnerHistory = new LanguageSpinnerHistory("FIRST_SPINNER_HISTORY", appSettings);
        firstSpinnerLocales = updateSpinnerLocale(originalFromLocales, firstSpinnerHistory);

        firstAdapter = new LanguageSpinnerAdapter(activity, R.layout.spinner_item, firstSpinnerLocales, firstSpinnerHistory, true);
        // Each side starts on entry 0, the first history entry when there is one, otherwise the
        // first locale of the full list.
        firstAdapter.selectedLocale = firstSpinnerLocales.get(0);

        secondSpinnerHistory = new LanguageSpinnerHistory("SECOND_SPINNER_HISTORY", appSettings);
        secondSpinnerLocales = updateSpinnerLocale(originalToLocales, secondSpinnerHistory);

        secondAdapter = new LanguageSpinnerAdapter(activity, R.layout.spinner_item, secondSpinnerLocales, secondSpinnerHistory, true);
        secondAdapter.selectedLocale = secondSpinnerLocales.get(0);

        secondSpinnerLocales = updateSpinnerLocale(originalToLocales, secondSpinnerHistory);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_language_spinner, container, false);

        ButterKnife.bind(this, v);

        // Posted, so the handler and first selection are applied on a later main-thread pass,
        // after setAdapter on the next line has run.
        fromSpinner.post(() -> {
            setupSpinner(fromSpinner);
            fromSpinner.setSelection(0);
        });
        fromSpinner.setAdapter(firstAdapter);

        toSpinner.post(() -> {
            setupSpinner(toSpinner);
            // With no target history the spinner list equals getAllLocales(false), so the index
            // from getLocaleIndex is directly English's spinner position; otherwise position 0,
            // the first history entry, is used.
            if(secondSpinnerHistory.getHistoryCount() == 0) {
                toSpinner.setSelection(getLocaleIndex(languageHelper.getEnglish()));
            } else {
                toSpinner.setSelection(0);
            }
        });
        toSpinner.setAdapter(secondAdapter);

        swapImage.setOnClickListener(view -> {
            swapLanguages();
        });

        return v;
    }

    /**
     * onSelectLanguage gets the capitalized display name and flag id of a new source language;
     * swapLanguages is called once for each swap that goes ahead, before any animation starts.
     */
    public interface OnFragmentInteractionListener {
        void onSelectLanguage(String language, int flagId);
        void swapLanguages();
    }

    /**
     * Replaces the listener taken from the Context in onAttach.
     */
    void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; any other Context fails the attach with a
        // RuntimeException.
        if(context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    /**
     * One handler serves both spinners and branches on the view id. Each branch runs the premium
     * gate, then the same-language check, then commits the choice.
     */
    private void setupSpinner(MySpinner mySpinner) {
        mySpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(mySpinner.getId() == R.id.from_spinner) {

                    ExtendedLocale fromLocale = (ExtendedLocale) fromSpinner.getSelectedItem();
                    // A locked language opens the premium panel and returns before selectedLocale
                    // or the history changes.
                    if (fromLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                        premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                .build(requireActivity()));
                        return;
                    }
                    // Choosing the language already chosen on the other side turns into a swap.
                    // For example, with English to Spanish, choosing Spanish as source swaps to
                    // Spanish to English.
                    if(fromLocale.getLanguageCode().equals(secondAdapter.selectedLocale.getLanguageCode())
                       && !swaping){
                        swapLanguages();
                        return;
                    }

                    firstAdapter.selectedLocale = fromLocale;
                    // Records the choice and rebuilds the list, so spinner positions shift after
                    // each selection.
                    updateSpinner(firstSpinnerHistory, firstAdapter, originalFromLocales, fromLocale);
                    String fromLanguageText = StringUtils.capitalize(fromLocale.getDisplayLanguage());
                    int fromLanguageFlag = languageHelper.getFlagId(fromLocale.getLanguageCode());
                    // The host hears only of source-side changes; the target branch updates just
                    // its adapter.
                    if(listener != null) {
                        listener.onSelectLanguage(fromLanguageText, fromLanguageFlag);
                    }
                    firstAdapter.notifyDataSetChanged();


                } else if(mySpinner.getId() == R.id.to_spinner) {

                    ExtendedLocale toLocale = (ExtendedLocale) toSpinner.getSelectedItem();
                    if (toLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                        premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                .build(requireActivity()));
                        return;
                    }
                    if(toLocale.getLanguageCode().equals(firstAdapter.selectedLocale.getLanguageCode())
                            && !swaping){
                        swapLanguages();
                        return;
                    }

                    // Unlike the source branch, nothing is passed to the host here.
                    secondAdapter.selectedLocale = toLocale;
                    updateSpinner(secondSpinnerHistory, secondAdapter, originalToLocales, toLocale);
                    secondAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }

    /**
     * Maps each history code through languageHelper.getExtendedLocale and appends every locale of
     * the given list. With history ["fr", "de"] and 100 locales the result has 102 entries, French
     * at 0 and its full-list copy at its own index plus 2. An empty history yields a copy of the
     * full list.
     */
    private List<ExtendedLocale> updateSpinnerLocale(List<ExtendedLocale> locales, LanguageSpinnerHistory spinnerHistory) {

        List<ExtendedLocale> finalLocales = new ArrayList<>();

        List<String> languageCodes = spinnerHistory.getFirstFiveHistories();
        for (int i = 0; i != languageCodes.size(); i++) {
            String languageCode = languageCodes.get(i);
            ExtendedLocale languageFlag = languageHelper.getExtendedLocale(languageCode);
            finalLocales.add(languageFlag);
        }

        for (int i = 0; i != locales.size(); i++) {
            finalLocales.add(locales.get(i));
        }

        return finalLocales;
    }

    /**
     * Commits a selection: records it, saves the history, then refills the adapter in place with
     * the rebuilt list.
     */
    private void updateSpinner(LanguageSpinnerHistory spinnerHistory, LanguageSpinnerAdapter spinnerAdapter, List<ExtendedLocale> originalLocales, ExtendedLocale selectedLocale) {
        spinnerAdapter.selectedLocale = selectedLocale;

        // Auto-detect is stored as the literal "auto"; any other locale is stored as
        // getLocale().toString().
        if(!selectedLocale.isAuto()) {
            spinnerHistory.addNewHistory(selectedLocale.getLocale().toString());
        } else {
            spinnerHistory.addNewHistory("auto");
        }
        // Written through AppSettings on each selection, so the order outlasts the fragment.
        spinnerHistory.saveData();
        List<ExtendedLocale> finalLocales = updateSpinnerLocale(originalLocales, spinnerHistory);
        spinnerAdapter.clear();
        spinnerAdapter.addAll(finalLocales);
    }

    private void playRotateSwapAnimation() {
        Animation rotateSwapAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_swap_button);
        swapImage.startAnimation(rotateSwapAnimation);
    }

    /**
     * Only toSpinner's animation has the listener, so run fires when that animation ends. The two
     * spinners move in opposite directions, toward each other.
     */
    private void playFadeOutAnimation(Runnable run) {

        Animation fadeOutMoveLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_left);
        fadeOutMoveLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                run.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation fadeOutMoveRight = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_right);
        fromSpinner.startAnimation(fadeOutMoveRight);
        toSpinner.startAnimation(fadeOutMoveLeft);

    }

    /**
     * run fires when fromSpinner's animation ends. setAnimation only attaches the animations;
     * setting the views VISIBLE below lets them play when the views are drawn again.
     */
    private void playFadeIn(Runnable run) {
        Animation fadeInMoveLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_left);
        fadeInMoveLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                run.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation fadeInMoveRight = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_right);
        fromSpinner.setAnimation(fadeInMoveLeft);
        toSpinner.setAnimation(fadeInMoveRight);

        fromSpinner.setVisibility(View.VISIBLE);
        toSpinner.setVisibility(View.VISIBLE);
    }

    private void swapLanguages() {
        if(playingAnimation)
            return;

        // Both sides are read before the animation, and the fade-out callback uses these values,
        // not whatever is selected by the time it runs.
        ExtendedLocale fromLocale = firstAdapter.selectedLocale;
        ExtendedLocale toLocale = secondAdapter.selectedLocale;

        // Auto-detect cannot become a target, so no swap happens.
        if(fromLocale.isAuto())
            return;

        // The host is told only of a swap that goes ahead.
        listener.swapLanguages();
        swaping = true;
        playingAnimation = true;

        playRotateSwapAnimation();

        // Clears both flags only after the fade-in ends, so taps are ignored for the whole swap.
        Runnable finishAnimation = () -> {
            playingAnimation = false;
            swaping = false;
        };

        playFadeOutAnimation(() -> {

            // Hidden so the selection jumps below are not seen before the fade-in.
            fromSpinner.setVisibility(View.INVISIBLE);
            toSpinner.setVisibility(View.INVISIBLE);

            // When both sides already match, there is nothing to swap, so the spinners only fade
            // back in.
            if(fromLocale.equals(toLocale)) {
                playFadeIn(finishAnimation);
                return;
            }

            if(fromLocale.isAuto())
                return;

            // Indexes are found by language code in the full lists, then shifted past the history
            // entries. With 3 source history entries and the old target at index 10 of
            // originalFromLocales, the source spinner moves to position 13.
            int fromIndex = getIndexOfLocale(originalFromLocales, toLocale) + firstSpinnerHistory.getHistoryCount();
            int toIndex = getIndexOfLocale(originalToLocales, fromLocale) + secondSpinnerHistory.getHistoryCount();

            // While swaping is true the handler skips its same-language check, which the first of
            // these changes would otherwise hit, because both sides briefly hold the same
            // language. Each change is then committed and saved to history like a user pick.
            fromSpinner.setSelection(fromIndex);
            toSpinner.setSelection(toIndex);

            playFadeIn(finishAnimation);

        });
    }

    public ExtendedLocale getFromExtendedLocale() {
        // No recorded source choice falls back to the auto-detect locale.
        if(firstAdapter.selectedLocale == null)
            return languageHelper.getAutoExtendedLocale();
        return firstAdapter.selectedLocale;
    }

    public ExtendedLocale getToExtendedLocale() {
        return secondAdapter.selectedLocale;
    }

    /**
     * Matches by language code, not by object, and returns the first match or -1. The index refers
     * to the given list, not to a spinner, so callers add the history count.
     */
    public int getIndexOfLocale(List<ExtendedLocale> locales, ExtendedLocale locale) {
        for(int i = 0; i != locales.size(); i++) {
            if(locales.get(i).getLanguageCode().equals(locale.getLanguageCode())){
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches a fresh getAllLocales(false) list, so the result is a spinner position only while
     * the target side has no history, the one case in which onCreateView calls it.
     */
    public int getLocaleIndex(String languageCode) {
        List<ExtendedLocale> locales = languageHelper.getAllLocales(false);
        for(int i = 0; i != locales.size(); i++) {
            if(locales.get(i).getLanguageCode().equals(languageCode)){
                return i;
            }
        }
        return -1;
    }
}
