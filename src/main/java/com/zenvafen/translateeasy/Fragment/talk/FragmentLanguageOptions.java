/*
 * Shows a source and a target language spinner, reports each accepted choice to a listener, and
 * swaps the two sides on request. Each spinner's list is the locales for the codes from that
 * side's saved history, followed by the full locale list. onCreate builds both adapters from those
 * lists, and onCreateView binds the views and defers selection handling until each spinner has
 * been laid out. A pick of a premium-only locale by a non-premium user opens the premium panel;
 * any other pick is saved to history and the list is rebuilt. A swap fades both spinners out,
 * selects each side's locale on the other spinner, then fades them back in, with a flag blocking
 * overlapping swaps.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateeasy.LanguageSpinnerAdapter;
import com.zenvafen.translateeasy.LanguageSpinnerHistory;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.dorbeno.learn.spinners.MySpinner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentLanguageOptions extends Fragment {

    /**
     * Set through setListener and cleared in onDetach, so it can be null whenever the fragment has
     * no attached host.
     */
    protected OnFragmentInteractionListener listener;

    @BindView(R.id.from_spinner)
    MySpinner fromSpinner;

    @BindView(R.id.to_spinner)
    MySpinner toSpinner;

    @BindView(R.id.swap_language)
    ImageView swapImage;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    @Inject
    AppSettings appSettings;
    /**
     * True from the start of a swap until its fade-in ends; swapLanguages returns early while it
     * is set.
     */
    private boolean playingAnimation = false;

    private LanguageSpinnerAdapter firstAdapter;
    private LanguageSpinnerAdapter secondAdapter;

    /**
     * Kept per side under separate keys, so the source and target recent lists are saved and
     * ordered independently.
     */
    private LanguageSpinnerHistory firstSpinnerHistory;
    private LanguageSpinnerHistory secondSpinnerHistory;

    /**
     * Full locale lists without the history prefix; swap indices are computed against these and
     * then shifted by the history count.
     */
    private List<ExtendedLocale> originalFromLocales, originalToLocales;

    //////////////////////////////////////////////////////////////////////////
    ///////////////////////////// INTERFACES /////////////////////////////////
    //////////////////////////////////////////////////////////////////////////


    public interface OnFragmentInteractionListener {
        /**
         * isSecond is false for the source (from) spinner and true for the target (to) spinner.
         */
        void onSelectLanguage(ExtendedLocale locale, boolean isSecond);
        /**
         * Called on every swap button press, before the checks that may skip the animated swap.
         */
        void swapLanguages();
    }

    //////////////////////////////////////////////////////////////////////////
    //////////////////////// FRAGMENT LIFE CYCLE /////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because every following line uses languageHelper or
        // appSettings.
        App.getApplicationComponent().inject(this);

        // Two separate calls, so each side holds its own list instance.
        originalFromLocales = languageHelper.getAllLocales(false);
        originalToLocales = languageHelper.getAllLocales(false);

        FragmentActivity activity = getActivity();
        firstSpinnerHistory = new LanguageSpinnerHistory("LEFT_SPINNER_HISTORY", appSettings);
        List<ExtendedLocale> firsAdapterData = updateSpinnerLocale(originalFromLocales, firstSpinnerHistory);
        firstAdapter = new LanguageSpinnerAdapter(activity, R.layout.spinner_item, firsAdapterData,
                firstSpinnerHistory, false);
        // Index 0 is the newest history entry when history exists, otherwise the first locale of
        // the full list; get(0) throws if both are empty.
        firstAdapter.selectedLocale = firsAdapterData.get(0);


        secondSpinnerHistory = new LanguageSpinnerHistory("RIGHT_SPINNER_HISTORY", appSettings);
        List<ExtendedLocale> secondAdapterData = updateSpinnerLocale(originalToLocales, secondSpinnerHistory);
        secondAdapter = new LanguageSpinnerAdapter(activity, R.layout.spinner_item, secondAdapterData,
                secondSpinnerHistory, false);
        secondAdapter.selectedLocale = secondAdapterData.get(0);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_options_talk, container, false);
        ButterKnife.bind(this, view);

        // The posted runnable runs after setAdapter below and after layout, so the handler and the
        // first selection apply to a populated spinner.
        fromSpinner.post(() -> {
            setupSpinner(fromSpinner);
            fromSpinner.setSelection(0);
        });
        fromSpinner.setAdapter(firstAdapter);

        toSpinner.post(() -> {
            setupSpinner(toSpinner);
            // With no history the list has no prefix, so English's index in the full list is also
            // its spinner position.
            if(secondSpinnerHistory.getHistoryCount() == 0) toSpinner.setSelection(getLocaleIndex(languageHelper.getEnglish()));
            else toSpinner.setSelection(0);
        });
        toSpinner.setAdapter(secondAdapter);

        swapImage.setOnClickListener((v) ->{
            swapLanguages();
        });
        return view;
    }

    void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Late spinner callbacks check for null and stop reporting once the host is gone.
        this.listener = null;
    }

    //////////////////////////////////////////////////////////////////////////
    ////////////////////////// PRIVATE METHODS ///////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    /**
     * Attach a selection listener that also fires when the same item is selected again
     * @param spinner The spinner to be updated
     */
    private void setupSpinner(MySpinner spinner) {
        // Because this fires even when the same item is picked again, a reselect still moves that
        // locale to the front of the history.
        spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(spinner.getId() == R.id.from_spinner) {
                    ExtendedLocale firstLocale = (ExtendedLocale) fromSpinner.getSelectedItem();

                    // For a premium-only locale and a non-premium user, only the panel opens; the
                    // adapter's selectedLocale and the history are left unchanged.
                    if(firstLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                        premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                .build(requireActivity()));
                    } else {
                        firstAdapter.selectedLocale = firstLocale;
                        // Rebuilds this side's list so the picked locale appears in the history
                        // prefix.
                        updateSpinner(firstSpinnerHistory, firstAdapter, originalFromLocales, firstLocale);
                        if(listener != null) listener.onSelectLanguage(firstLocale, false);
                        firstAdapter.notifyDataSetChanged();
                    }
                } else if (spinner.getId() == R.id.to_spinner){
                    ExtendedLocale secondLocale = (ExtendedLocale) toSpinner.getSelectedItem();

                    if(secondLocale.isPremiumRequired() && !premiumHelper.isUserPremium()) {
                        premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                                .panelPremiumReason(PremiumPanelReason.PREMIUM_LANGUAGE)
                                .build(requireActivity()));
                    } else {
                        secondAdapter.selectedLocale = secondLocale;
                        updateSpinner(secondSpinnerHistory, secondAdapter, originalToLocales, secondLocale);
                        if(listener != null) listener.onSelectLanguage(secondLocale, true);
                        secondAdapter.notifyDataSetChanged();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The result holds the history locales first, then every locale from the full list, so a
     * locale in history appears twice. Example: history [de, fr] over a full list of 40 gives 42
     * items, with de at 0, fr at 1 and the full list from 2.
     */
    private List<ExtendedLocale> updateSpinnerLocale(List<ExtendedLocale> locales, LanguageSpinnerHistory history) {
        List<ExtendedLocale> newLocales = new ArrayList<>();

        List<String> historyCodes = history.getFirstFiveHistories();
        // An empty history leaves only the full list.
        for(int index = 0; index != historyCodes.size(); index++){
            String languageCode = historyCodes.get(index);
            ExtendedLocale locale = languageHelper.getExtendedLocale(languageCode);
            newLocales.add(locale);
        }

        newLocales.addAll(locales);

        return newLocales;
    }

    private void updateSpinner(LanguageSpinnerHistory history,
                               LanguageSpinnerAdapter adapter,
                               List<ExtendedLocale> locales,
                               ExtendedLocale newSelectedLocale){
        adapter.selectedLocale = newSelectedLocale;

        // The auto-detect entry is saved as the code "auto" rather than as a locale string.
        if(!newSelectedLocale.isAuto())history.addNewHistory(newSelectedLocale.getLocale().toString());
        else history.addNewHistory("auto");
        // Saved before the list is rebuilt, so the rebuild reads the updated history.
        history.saveData();

        List<ExtendedLocale> newLocales = updateSpinnerLocale(locales, history);
        // The adapter is emptied and refilled in place, so the spinner keeps the same adapter.
        adapter.clear();
        adapter.addAll(newLocales);
    }



    private void playRotateSwapAnimation() {
        Animation rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_swap_button);
        swapImage.startAnimation(rotateAnim);
    }

    /**
     * Only the target spinner's animation has the listener, so the callback runs when that side
     * ends its fade-out.
     */
    private void playFadeOutAnimation(final Runnable callback) {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_left);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callback.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation fadeOutRightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_right);

        // The spinners slide in opposite directions: from moves right and to moves left, so they
        // cross toward each other's side.
        fromSpinner.startAnimation(fadeOutRightAnim);
        toSpinner.startAnimation(fadeOutAnim);
    }

    /**
     * The callback runs when the source spinner's fade-in ends.
     */
    private void playFadeIn(final Runnable callback) {
        Animation fadeInLeftAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_left);
        fadeInLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                callback.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation fadeInRightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_right);

        // setAnimation only attaches the animations; they start when the views are drawn again
        // after being made visible below.
        fromSpinner.setAnimation(fadeInLeftAnim);
        toSpinner.setAnimation(fadeInRightAnim);
        fromSpinner.setVisibility(View.VISIBLE);
        toSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing more while an animation runs or while the source side is auto-detect, since
     * auto cannot be chosen as a target.
     */
    private void swapLanguages(){
        listener.swapLanguages();

        if(playingAnimation) return;

        // The locales are captured now, so the fade-out callback swaps the values that were
        // current when the button was pressed.
        final ExtendedLocale firstLocale = firstAdapter.selectedLocale;
        final ExtendedLocale secondLocale = secondAdapter.selectedLocale;

        if(firstLocale.isAuto()) return;

        // Cleared only by the fade-in callback.
        playingAnimation = true;
        final Runnable fadeInFinishCallback = () -> playingAnimation = false;
        Runnable fadeOutFinishCallback = () -> {
            // The spinners stay hidden until playFadeIn makes them visible again.
            fromSpinner.setVisibility(View.INVISIBLE);
            toSpinner.setVisibility(View.INVISIBLE);
            // When both sides already match, there is nothing to swap, so the spinners only fade
            // back in.
            if(firstLocale.equals(secondLocale)) {
                playFadeIn(fadeInFinishCallback);
                return;
            }
            if(firstLocale.isAuto()) return;

            // A spinner position equals the index in the full list plus that side's history count.
            // Example: with 3 history entries and the target locale at index 10 of the full list,
            // the source spinner selects position 13.
            int newFirstIndex = getIndexOfLocale(originalFromLocales, secondLocale)
                    + firstSpinnerHistory.getHistoryCount();

            int newSecondIndex = getIndexOfLocale(originalToLocales, firstLocale)
                    + secondSpinnerHistory.getHistoryCount();

            fromSpinner.setSelection(newFirstIndex);
            toSpinner.setSelection(newSecondIndex);

            playFadeIn(fadeInFinishCallback);
        };

        // The rotation and the fade-out start together, and the rest of the swap runs in the
        // fade-out callback.
        playRotateSwapAnimation();
        playFadeOutAnimation(fadeOutFinishCallback);
    }

    /**
     * Matches on language code only and returns the first match, or -1 if none.
     */
    private int getIndexOfLocale(List<ExtendedLocale> locales, ExtendedLocale locale) {
        for(int index = 0; index != locales.size(); index++){
            ExtendedLocale locale1 = locales.get(index);
            if(locale1.getLanguageCode().equals(locale.getLanguageCode())) return index;
        }

        return -1;
    }

    /**
     * Searches a fresh full list with no history prefix, so the result matches a spinner position
     * only when that spinner has no history.
     */
    private int getLocaleIndex(String englishLanguageCode) {
        List<ExtendedLocale> allLocales = languageHelper.getAllLocales(false);
        for(int index = 0; index != allLocales.size(); index++){
            ExtendedLocale locale = allLocales.get(index);
            if(locale.getLanguageCode().equals(englishLanguageCode)) return index;
        }

        return -1;
    }
}
