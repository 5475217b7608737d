/*
 * Runs one translation from the text box to the result card and the history database. translate
 * checks the text, the free length limit and the network, then hands a callback to the host's
 * onTranslate. requestTranslation makes sure the app config holding the API keys is present, then
 * calls Translator. onTranslationDone builds the FromResult/ToResult pair, stores it, shows it and
 * starts a synonym lookup. toResult is the shared state: the speak, copy and share buttons act on
 * it, clearing nulls it, and the synonym callback compares against it to drop stale answers.
 */
package com.zenvafen.translateeasy.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.priridex.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.utils.StringUtils;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Database.ToResult;
import com.zenvafen.translateeasy.Fragment.translator.TranslatorAdsDelegate;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.config.AppConfigService;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The translator tab: the language spinners (child FragmentLanguageSpinner), a text box with voice
 * input and clear, and the result card with speak, stop, copy and share, plus the synonyms of a
 * one-word translation. The host activity shows the interstitial and the dialogs, and does the
 * speaking, copying and sharing.
 */
public class FragmentTranslator extends Fragment {

    /**
     * Bundle key under which newInstance stores the shared text that onCreateView reads back.
     */
    private static final String ARG_TEXT = "ARG_TEXT";

    /**
     * Longest text, in characters, that a free user may translate; a longer one asks the host for
     * the translation limit dialog.
     */
    static final int FREE_TRANSLATION_MAX_LENGTH = 500;

    /**
     * The injected fields are filled by the application component in onCreate, so none may be read
     * before then.
     */
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    Translator translator;
    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    @Inject
    SynonymsHelper synonymsHelper;
    @Inject
    AppSettings appSettings;
    @Inject
    TranslatorAdsDelegate adsDelegate;

    /**
     * The view fields are bound in onCreateView. Callbacks that can arrive later test one of them
     * for null before touching the rest.
     */
    @BindView(R.id.from_language_flag)
    ImageView fromLanguageFlag;
    @BindView(R.id.from_language_name)
    TextView fromLanguageName;
    @BindView(R.id.input_text)
    EditText inputText;
    @BindView(R.id.voice_button)
    ImageView voiceButton;
    @BindView(R.id.clear_button)
    ImageView clearButton;
    @BindView(R.id.translate_button)
    Button translateButton;
    @BindView(R.id.translate_progress)
    ProgressBar translateProgress;
    @BindView(R.id.result_layout)
    LinearLayout resultLayout;
    @BindView(R.id.result_language_flag)
    ImageView resultLanguageFlag;
    @BindView(R.id.result_language_name)
    TextView resultLanguageName;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.synonyms_text)
    TextView synonymsText;
    @BindView(R.id.result_speak)
    ImageView resultSpeak;
    @BindView(R.id.result_stop)
    ImageView resultStop;
    @BindView(R.id.result_copy)
    ImageView resultCopy;
    @BindView(R.id.result_share)
    ImageView resultShare;
    @BindView(R.id.translator_native_ad_layout)
    LinearLayout nativeAdLayout;

    /**
     * Both fields hold the host activity, set in onAttach and cleared in onDetach. A null listener
     * means the fragment is detached, and asynchronous results are then dropped.
     */
    private OnFragmentInteractionListener listener;
    private ShareTranslationListener shareTranslationListener;
    /**
     * This child fragment is declared in the inflated layout and supplies the source and target
     * locales. translate and the voice button both read it.
     */
    private FragmentLanguageSpinner fragmentLanguageSpinner;
    /**
     * Created only for non-premium users and null otherwise, which is why onDestroy checks it.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate;
    /**
     * Holds the last shown translation. It is null before the first result and after a clear.
     */
    private ToResult toResult;

    /**
     * Keeps the speak and stop buttons of the result card in step with the host's playback.
     */
    private final ShareTranslationListener.SpeakCallback speakCallback = new ShareTranslationListener.SpeakCallback() {
        @Override
        public void onStart() {
            // resultSpeak stands in for all the result views: playback events that come after the
            // view is gone are ignored.
            if (resultSpeak != null) {
                resultSpeak.setVisibility(View.INVISIBLE);
                resultStop.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDone() {
            if (resultSpeak != null) {
                resultSpeak.setVisibility(View.VISIBLE);
                resultStop.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * The host calls onDone to let the translation go ahead. translate passes one that starts
     * requestTranslation, so nothing is translated if the host never calls it.
     */
    public interface OnInterstitialShowed {
        void onDone();
    }

    /**
     * The host side of the translator tab. Dialogs, history updates, the rating prompt and voice
     * input are all delegated through this interface.
     */
    public interface OnFragmentInteractionListener {
        void showNoNetworkDialog();

        void showSomethingWentWrongDialog();

        void showRate();

        void onClearText();

        void onLimitTranslation();

        void onTranslate(OnInterstitialShowed callback);

        void onTranslateSuccess(FromResult fromResult);

        void onTranslateFail();

        void onOpenVoiceRecognition(ExtendedLocale locale);
    }

    /**
     * A non-null text (shared to the app) is put in the text box and translated once the tab is
     * shown.
     */
    public static FragmentTranslator newInstance(String text) {
        FragmentTranslator fragment = new FragmentTranslator();
        Bundle args = new Bundle();
        // A null text is stored as it is. onCreateView ignores both null and empty text.
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same context must implement both interfaces. If it lacks either one, attach fails
        // before any view exists.
        if (context instanceof OnFragmentInteractionListener && context instanceof ShareTranslationListener) {
            listener = (OnFragmentInteractionListener) context;
            shareTranslationListener = (ShareTranslationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener and ShareTranslationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        shareTranslationListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView reads premiumHelper and the other injected
        // fields.
        App.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_translator, container, false);
        ButterKnife.bind(this, view);

        // The spinner is declared in the layout, so it can be found as soon as the view is
        // inflated.
        fragmentLanguageSpinner = (FragmentLanguageSpinner) getChildFragmentManager()
                .findFragmentById(R.id.fragment_language_spinner);

        translateButton.setOnClickListener(v -> translate());
        // Passes the current source locale to the host. The recognized text comes back through
        // setTextFromSpeech.
        voiceButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpenVoiceRecognition(fragmentLanguageSpinner.getFromExtendedLocale());
            }
        });
        // Clears locally first, then tells the host.
        clearButton.setOnClickListener(v -> {
            clearText();
            if (listener != null) {
                listener.onClearText();
            }
        });
        // The speak, copy and share buttons do nothing until a translation exists, because
        // toResult is null before then and after a clear.
        resultSpeak.setOnClickListener(v -> {
            if (toResult != null) {
                shareTranslationListener.onSpeak(toResult, speakCallback);
            }
        });
        // Stop carries no result, only the callback whose onDone restores the speak button.
        resultStop.setOnClickListener(v -> shareTranslationListener.onStopSpeak(speakCallback));
        resultCopy.setOnClickListener(v -> {
            if (toResult != null) {
                shareTranslationListener.onCopyText(toResult.getText());
            }
        });
        resultShare.setOnClickListener(v -> {
            if (toResult != null) {
                shareTranslationListener.onShareTranslation(toResult, v);
            }
        });

        // Premium users never get a native ad, so nativeAdMediationDelegate stays null for them.
        if (!premiumHelper.isUserPremium()) {
            showNativeAd();
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }

        String sharedText = getArguments() != null ? getArguments().getString(ARG_TEXT) : null;
        // savedInstanceState is null only on first creation, so a restored fragment does not
        // translate the shared text a second time. For example, shared text "hello" fills the box
        // and is translated once.
        if (savedInstanceState == null && !TextUtils.isEmpty(sharedText)) {
            inputText.setText(sharedText);
            // Posted so the language spinners have made their first selection.
            view.post(this::translate);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // The ad is released in onDestroy rather than onDestroyView, so it lives as long as the
        // fragment.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        super.onDestroy();
    }

    private void showNativeAd() {
        // The delegate draws into nativeAdLayout and is given the context before loading. Load
        // results are only logged, so a failed ad leaves the layout as it is.
        nativeAdMediationDelegate = adsDelegate.getNativeAd(nativeAdLayout);
        nativeAdMediationDelegate.onCreate(requireContext());
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate adDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate adDelegate, AdLoadError loadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", loadError, adDelegate);
            }
        });
    }

    /**
     * The recognizer's best result; it is translated at once when the setting asks for it.
     */
    public void setTextFromSpeech(String text) {
        // The caret is moved to the end so further typing appends. text must not be null, since
        // its length is read.
        inputText.setText(text);
        inputText.setSelection(text.length());
        if (appSettings.isAutoTranslateFromVoiceRecognition()) {
            translate();
        }
    }

    /**
     * The source language picked in the spinners, as its display name and flag.
     */
    public void onSelectLanguage(String language, int flagId) {
        // Returns when no view is bound, because the spinners may report a selection outside the
        // view's lifetime.
        if (fromLanguageName == null) {
            return;
        }
        fromLanguageName.setText(language);
        fromLanguageFlag.setImageResource(flagId);
    }

    /**
     * Empties the text box and hides the last result.
     */
    public void clearText() {
        // Does nothing while no view is bound.
        if (inputText == null) {
            return;
        }
        inputText.setText("");
        hideResult();
    }

    private void hideResult() {
        // Nulling toResult makes the result buttons inert and marks any pending synonym answer as
        // stale.
        toResult = null;
        resultLayout.setVisibility(View.GONE);
        synonymsText.setVisibility(View.GONE);
        synonymsText.setText("");
    }

    /**
     * Checks the text, the free limit and the network, then lets the host show its interstitial;
     * the translation starts when the host calls back.
     */
    private void translate() {
        if (listener == null) {
            return;
        }
        // The trimmed text is what gets checked, translated and stored, so text made only of
        // whitespace counts as empty.
        String text = inputText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // Length is counted after trimming. For a free user, 500 characters passes and 501 goes to
        // the limit dialog; premium users skip this check.
        if (!premiumHelper.isUserPremium() && text.length() > FREE_TRANSLATION_MAX_LENGTH) {
            listener.onLimitTranslation();
            return;
        }
        // The network check comes after the limit check, so an over-long text entered offline
        // shows the limit dialog first.
        if (!Helper.isNetWorkAvailable(requireContext())) {
            listener.showNoNetworkDialog();
            return;
        }

        // The locales are read now and captured in the callback, so changing the spinners while
        // the interstitial is up does not change this translation.
        ExtendedLocale fromLocale = fragmentLanguageSpinner.getFromExtendedLocale();
        ExtendedLocale toLocale = fragmentLanguageSpinner.getToExtendedLocale();

        Helper.hideSoftKeyboard(requireActivity());
        listener.onTranslate(() -> requestTranslation(fromLocale, toLocale, text));
    }

    /**
     * The API keys come from the app config, downloaded first when it is missing.
     */
    private void requestTranslation(ExtendedLocale fromLocale, ExtendedLocale toLocale, String text) {
        // This method is also re-entered after the config download, by which time the fragment may
        // be detached.
        if (listener == null) {
            return;
        }
        // On success the method calls itself again with the config now ready. On failure only the
        // error dialog appears, since no progress has been shown yet.
        if (!appSettings.isAppConfigReady()) {
            AppConfigService.downloadAppConfig(appSettings, new AppConfigService.AppConfigInterface() {
                @Override
                public void onSuccess() {
                    requestTranslation(fromLocale, toLocale, text);
                }

                @Override
                public void onFailure() {
                    if (listener != null) {
                        listener.showSomethingWentWrongDialog();
                    }
                }
            });
            return;
        }

        // The progress bar is shown and the button disabled only from this point. onFailure and
        // onTranslationDone are the places that restore them.
        translateProgress.setVisibility(View.VISIBLE);
        translateButton.setEnabled(false);

        Map<String, String> apisKeys = appSettings.getAppConfig().getApisKeys();
        boolean usePriridexTranslations = appSettings.getAppConfig().getUsePriridexTranslations();
        // With auto-detect as the source, the translator detects the language first.
        translator.translate(apisKeys, fromLocale.isAuto(), usePriridexTranslations,
                fromLocale.getLanguageCode(), toLocale.getLanguageCode(), text,
                new Translator.TranslatorListener() {
                    @Override
                    public void onSuccess(Translation translation) {
                        onTranslationDone(translation, toLocale, text, apisKeys, usePriridexTranslations);
                    }

                    @Override
                    public void onFailure() {
                        // The views are checked because the answer can arrive after the view is
                        // destroyed.
                        if (translateProgress != null) {
                            translateProgress.setVisibility(View.GONE);
                            translateButton.setEnabled(true);
                        }
                        if (listener != null) {
                            listener.onTranslateFail();
                        }
                    }
                });
    }

    private void onTranslationDone(Translation translation, ExtendedLocale toLocale, String text,
                                   Map<String, String> apisKeys, boolean usePriridexTranslations) {
        // A detached fragment or a destroyed view drops the result entirely, including the
        // database insert.
        if (listener == null || translateProgress == null) {
            return;
        }
        translateProgress.setVisibility(View.GONE);
        translateButton.setEnabled(true);

        FromResult fromResult = new FromResult();
        // The source language is the one the translator used, so a detected language is stored.
        fromResult.setLanguageCode(translation.getFromLanguageCode());
        // The name is the display language, in the device's default locale, of the locale that the
        // helper returns for the detected code.
        fromResult.setLanguageName(languageHelper.getExtendedLocale(translation.getFromLanguageCode()).getLocale().getDisplayLanguage());
        fromResult.setText(text);

        toResult = new ToResult();
        toResult.setLanguageCode(toLocale.getLanguageCode());
        toResult.setLanguageName(toLocale.getLocale().getDisplayLanguage());
        toResult.setText(translation.getToText());
        // Order 0 marks this as the single target of its FromResult.
        toResult.setTranslationOrder(0);
        fromResult.addToResult(toResult);

        // The pair is stored before it is shown or handed to the host.
        DatabaseManager.getInstance().insertTranslation(fromResult);

        showResult(toLocale);
        listener.onTranslateSuccess(fromResult);

        // The lookup uses the same keys and flag as the translation. Its answer arrives later and
        // is checked against toResult.
        searchSynonyms(apisKeys, usePriridexTranslations);

        // Auto-speak passes the same callback as a tap, so the stop button appears just as it does
        // for a tap.
        if (appSettings.isAutoSpeakTranslation()) {
            shareTranslationListener.onSpeak(toResult, speakCallback);
        }
        // Only the text box is cleared; the result card stays.
        if (appSettings.isClearTextAfterTranslationEnabled()) {
            inputText.setText("");
        }

        // Each successful translation counts toward the rating prompt.
        appSettings.addRateCount();
        if (appSettings.getShowRate() && AppRating.getInstance().showAppRating()) {
            // Once per process: the rating prompt is not offered again until the next start.
            AppRating.getInstance().disableUpdate();
            listener.showRate();
        }
    }

    private void showResult(ExtendedLocale toLocale) {
        // The flag and name come from the chosen target locale, not from the translator's answer.
        resultLanguageFlag.setImageResource(languageHelper.getFlagId(toLocale.getLanguageCode()));
        resultLanguageName.setText(StringUtils.capitalize(toLocale.getDisplayLanguage()));
        resultText.setText(toResult.getText());
        // Synonyms from the previous result stay hidden until the new lookup answers.
        synonymsText.setVisibility(View.GONE);
        synonymsText.setText("");
        // Resets the speak and stop pair in case the previous result was still playing.
        speakCallback.onDone();
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Synonyms of a one-word translation, in the target language; the helper ignores longer texts.
     */
    private void searchSynonyms(Map<String, String> apisKeys, boolean usePriridexTranslations) {
        // The result is captured so the callback can tell whether it is still the one shown. For
        // example, translating A and then B before A's synonyms arrive means A's list is ignored.
        ToResult searched = toResult;
        synonymsHelper.searchSynonyms(apisKeys, searched.getText(), searched.getLanguageCode(), true,
                usePriridexTranslations, synonyms -> {
                    // A later translation or a clear replaces the result the synonyms belong to.
                    if (synonymsText == null || toResult != searched || synonyms.isEmpty()) {
                        return;
                    }
                    // For example, the list big, large is shown as "big, large".
                    synonymsText.setText(TextUtils.join(", ", synonyms));
                    synonymsText.setVisibility(View.VISIBLE);
                });
    }
}
