/*
 * Robolectric tests of the translator tab running inside the full main screen. setUp starts the
 * loopback servers, grants storage and recording permissions, marks the tutorial as seen and
 * builds MainActivity. It then picks out the translator fragment and its language-spinner child.
 * Tests act as a user would: they set the input text, click through click(), which asserts the
 * click was handled and drains the main looper, and set spinner positions. Results from the
 * servers are polled with await, which fails after 60 seconds. A spinner position is a language's
 * index in the original list plus the history rows shown above it.
 */
package com.zenvafen.translateeasy.Fragment;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.findFragment;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.idle;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.viewWithText;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.MainActivity;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import loopback.LoopbackServer;
import loopback.appservers.AppServersStub;

/**
 * The translator tab inside the running main screen: translations, speech and synonyms come from the
 * loopback servers in stubs/ (their host names resolve to this machine through the surefire argLine).
 * The default languages are English to Spanish (Robolectric's locale is en-US). Retrofit calls back on
 * the main thread, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentTranslatorTest {

    private MainActivity activity;
    private FragmentTranslator translator;
    /**
     * The translator's child fragment that owns both language spinners, their adapters and their
     * histories.
     */
    private FragmentLanguageSpinner spinners;
    private AppSettings appSettings;

    @Before
    public void setUp() throws Exception {
        AppServersStub.start();
        LoopbackServer.startOnce();
        // The speaker plays the made speech through MediaPlayer, which Robolectric needs told about
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Application application = ApplicationProvider.getApplicationContext();
        // Granted up front so speech files can be written and voice input starts without a
        // permission prompt.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // The tutorial has been seen
        application.getSharedPreferences("apprater", 0).edit().putBoolean("policy", true).commit();

        // setup() takes the activity to resumed; idle() then runs what it posted, so the
        // translator fragment is attached before it is looked up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        translator = findFragment(activity, FragmentTranslator.class);
        assertNotNull(translator);
        spinners = (FragmentLanguageSpinner) translator.getChildFragmentManager()
                .findFragmentById(R.id.fragment_language_spinner);
        // The same settings instance the fragment reads, so changes made by a test reach the
        // fragment.
        appSettings = translator.appSettings;
    }

    @Test
    public void translatesAfterTheInterstitialShowsTheResultAndSavesItToHistory() {
        // Read before translating; a successful translation adds exactly one.
        int advertCountBefore = appSettings.getSubscriptionAdvertCount(activity);

        type("hello");
        click(R.id.translate_button);
        awaitVisible(R.id.result_layout);

        assertEquals("hola", text(R.id.result_text));
        assertEquals("Spanish", text(R.id.result_language_name));
        // The saved entry keeps the source text, the source language code "en" and the first
        // translation.
        List<FromResult> history = DatabaseManager.getInstance().getAllTranslations(activity);
        assertEquals("hello", history.get(0).getText());
        assertEquals("en", history.get(0).getLanguageCode());
        assertEquals("hola", history.get(0).getTranslationResultByOrder(0).getText());
        // MainActivity.onTranslateSuccess counts the translation
        assertEquals(advertCountBefore + 1, appSettings.getSubscriptionAdvertCount(activity));
    }

    @Test
    public void aPickedLanguageComesFirstInItsSpinnerAndIsTheSourceLanguage() {
        selectSourceLanguage("fr");

        // The picked language moves to position 0 of the source adapter.
        assertEquals("fr", spinners.firstAdapter.getItem(0).getLanguageCode());
        assertEquals("French", text(R.id.from_language_name));
    }

    @Test
    public void pickingTheTargetLanguageAsSourceSwapsThem() {
        // History rows come first in the spinner, so the list index is shifted by their count:
        // with two history rows and Spanish at index 40, the position is 42.
        int spanish = spinners.getIndexOfLocale(spinners.originalFromLocales, localeOf("es"))
                + spinners.firstSpinnerHistory.getHistoryCount();

        // Spanish is already the target, so picking it as source swaps the pair; awaitSwap waits
        // out the swap animation.
        spinners.fromSpinner.setSelection(spanish);
        awaitSwap();

        assertEquals("es", spinners.getFromExtendedLocale().getLanguageCode());
        assertEquals("en", spinners.getToExtendedLocale().getLanguageCode());
    }

    @Test
    public void aPremiumLanguageOpensThePremiumPanelForAFreeUser() {
        // Cleared so the intent checked next is the one this selection starts.
        shadowOf(activity).clearNextStartedActivities();

        spinners.toSpinner.setSelection(premiumTargetPosition());
        idle();

        Intent panel = shadowOf(activity).getNextStartedActivity();
        assertNotNull(panel);
        assertTrue(panel.getComponent().getClassName().contains("premium"));
        // The selection is refused, so the target stays Spanish.
        assertEquals("es", spinners.getToExtendedLocale().getLanguageCode());
    }

    @Test
    public void theClosedSpinnersShowTheLanguagesInUse() {
        selectTargetLanguage("fr");
        // closedSpinnerText reads the view the closed spinner shows, not the adapter's data.
        assertEquals("English", closedSpinnerText(spinners.fromSpinner));
        assertEquals("French", closedSpinnerText(spinners.toSpinner));

        click(activity.findViewById(R.id.swap_image));
        awaitSwap();
        assertEquals("French", closedSpinnerText(spinners.fromSpinner));
        assertEquals("English", closedSpinnerText(spinners.toSpinner));

        // refused for a free user
        spinners.toSpinner.setSelection(premiumTargetPosition());
        idle();
        // After the swap the target is English; the refused premium pick leaves it and the closed
        // spinner still shows English.
        assertEquals("en", spinners.getToExtendedLocale().getLanguageCode());
        assertEquals("English", closedSpinnerText(spinners.toSpinner));
    }

    @Test
    public void swapExchangesTheLanguagesAndClearsTheText() {
        type("hello");

        click(activity.findViewById(R.id.swap_image));
        awaitSwap();

        assertEquals("es", spinners.getFromExtendedLocale().getLanguageCode());
        assertEquals("en", spinners.getToExtendedLocale().getLanguageCode());
        // A swap clears the input text.
        assertEquals("", text(R.id.input_text));

        // from auto-detection nothing is swapped, and the text stays
        selectSourceLanguage("auto");
        type("hello");
        click(activity.findViewById(R.id.swap_image));
        awaitSwap();
        assertEquals("auto", spinners.getFromExtendedLocale().getLanguageCode());
        assertEquals("hello", text(R.id.input_text));

        // picking the source's language as target afterwards still swaps them
        selectSourceLanguage("fr");
        spinners.toSpinner.setSelection(spinners.getIndexOfLocale(spinners.originalToLocales, localeOf("fr"))
                + spinners.secondSpinnerHistory.getHistoryCount());
        awaitSwap();
        assertEquals("en", spinners.getFromExtendedLocale().getLanguageCode());
        assertEquals("fr", spinners.getToExtendedLocale().getLanguageCode());
    }

    @Test
    public void voiceInputFillsTheTextWithTheRecognizersResult() {
        // Off, so the recognized text is placed in the input without being translated and the
        // result stays hidden.
        appSettings.setAutoTranslateFromVoiceRecognition(false);

        click(R.id.voice_button);
        // The recognizer is started for a result, with the source language "en".
        Intent recognizer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        assertEquals("en", recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> results = new ArrayList<>(List.of("thanks", "tanks"));
        // Of the two alternatives, only the first, "thanks", is placed in the input.
        shadowOf(activity).receiveResult(recognizer, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        idle();

        assertEquals("thanks", text(R.id.input_text));
        assertEquals(View.GONE, view(R.id.result_layout).getVisibility());
    }

    @Test
    public void clearEmptiesTheTextAndHidesTheResult() {
        translate("water");

        click(R.id.clear_button);

        assertEquals("", text(R.id.input_text));
        assertEquals(View.GONE, view(R.id.result_layout).getVisibility());
    }

    @Test
    public void aOneWordTranslationShowsItsSynonyms() {
        translate("friend");
        assertEquals("amigo", text(R.id.result_text));

        // The synonyms appear after the result itself, so the test polls for them.
        await(() -> view(R.id.synonyms_text).getVisibility() == View.VISIBLE);

        assertEquals("compañero, colega", text(R.id.synonyms_text));
    }

    @Test
    public void speaksTheResultAndStops() {
        // Auto-speak is off so the speak click is what starts speech.
        appSettings.setAutoSpeakTranslation(false);
        selectTargetLanguage("fr");
        translate("bread");
        assertEquals("pain", text(R.id.result_text));

        click(R.id.result_speak);
        assertEquals(View.VISIBLE, view(R.id.result_stop).getVisibility());
        // Speech is made into a file in the sounds directory; waiting for it means speech has
        // really started before stop is clicked.
        await(() -> activity.getExternalFilesDir("sounds").listFiles().length > 0);

        click(R.id.result_stop);

        assertEquals(View.VISIBLE, view(R.id.result_speak).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.result_stop).getVisibility());
    }

    @Test
    public void copiesTheResultToTheClipboard() {
        translate("milk");

        click(R.id.result_copy);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("leche", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharesTheResultAsText() {
        translate("coffee");
        // Cleared so the chooser is the next started activity.
        shadowOf(activity).clearNextStartedActivities();

        click(R.id.result_share);
        clickShareMenu(R.string.share_text);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("café", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharesTheResultAsSound() {
        selectTargetLanguage("fr");
        translate("wine");
        shadowOf(activity).clearNextStartedActivities();

        click(R.id.result_share);
        clickShareMenu(R.string.share_sound);
        // The sound has to be made before it is shared, so the chooser arrives later and is polled
        // for.
        Intent chooser = awaitStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/mp3", send.getType());
        // The sound goes as a stream extra, not as text.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aTextOverTheFreeLimitOpensThePremiumPanel() {
        StringBuilder longText = new StringBuilder();
        // Appends until the length is strictly over the limit: for a limit of 10, "hello hello "
        // of 12 characters.
        while (longText.length() <= FragmentTranslator.FREE_TRANSLATION_MAX_LENGTH) {
            longText.append("hello ");
        }
        type(longText.toString());
        shadowOf(activity).clearNextStartedActivities();

        click(R.id.translate_button);
        View dialog = shownDialog(R.string.translation_limit_warning);
        // The warning's positive button is what opens the premium panel.
        click(dialog.findViewById(com.zenvafen.dialogs.R.id.dialog_custom_view_positive));

        Intent panel = shadowOf(activity).getNextStartedActivity();
        assertNotNull(panel);
        assertTrue(panel.getComponent().getClassName().contains("premium"));
        assertEquals(View.GONE, view(R.id.result_layout).getVisibility());
    }

    @Test
    public void withoutNetworkTheNoNetworkDialogShows() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type("hello");

        click(R.id.translate_button);

        shownDialog(R.string.please_check_internet);
        assertEquals(View.GONE, view(R.id.result_layout).getVisibility());
    }

    @Test
    public void aServerErrorShowsTheSomethingWentWrongDialog() {
        // The services refuse requests without their keys
        appSettings.setAppConfig(new Gson().fromJson("{\"apis_keys\": {}}", AppConfig.class));
        type("hello");

        click(R.id.translate_button);

        // The failure arrives asynchronously, so the dialog is polled for before its message is
        // checked.
        await(() -> dialogFragment() != null);
        shownDialog(R.string.something_went_wrong);
        assertEquals(View.GONE, view(R.id.result_layout).getVisibility());
        // A failed translation is not saved to history.
        assertTrue(DatabaseManager.getInstance().getAllTranslations(activity).isEmpty());
    }

    @Test
    public void autoSpeakAndClearAfterTranslationFollowTheSettings() {
        appSettings.setAutoSpeakTranslation(true);
        appSettings.setEnableClearTextAfterTranslation(true);
        selectTargetLanguage("fr");
        // With both settings on, translating clears the input and starts speech at once, so stop
        // is visible; clicking it ends speech before the second half.
        translate("tea");
        assertEquals("", text(R.id.input_text));
        assertEquals(View.VISIBLE, view(R.id.result_stop).getVisibility());
        click(R.id.result_stop);

        appSettings.setAutoSpeakTranslation(false);
        appSettings.setEnableClearTextAfterTranslation(false);
        translate("rice");
        assertEquals("rice", text(R.id.input_text));
        // The settings are read at each translation: with both off the text stays and stop stays
        // hidden.
        assertEquals(View.INVISIBLE, view(R.id.result_stop).getVisibility());
    }

    // helpers

    private void translate(String text) {
        type(text);
        // Hidden first so awaitVisible waits for this translation's result rather than a layout
        // still shown from an earlier one.
        view(R.id.result_layout).setVisibility(View.GONE);
        click(R.id.translate_button);
        awaitVisible(R.id.result_layout);
    }

    private void selectSourceLanguage(String code) {
        spinners.fromSpinner.setSelection(spinners.getIndexOfLocale(spinners.originalFromLocales, localeOf(code))
                + spinners.firstSpinnerHistory.getHistoryCount());
        // idle runs the selection listener; the assertion confirms the spinner took the language.
        idle();
        assertEquals(code, spinners.getFromExtendedLocale().getLanguageCode());
    }

    private void selectTargetLanguage(String code) {
        spinners.toSpinner.setSelection(spinners.getIndexOfLocale(spinners.originalToLocales, localeOf(code))
                + spinners.secondSpinnerHistory.getHistoryCount());
        idle();
        assertEquals(code, spinners.getToExtendedLocale().getLanguageCode());
    }

    /**
     * Position of the first premium-only language in the target adapter; fails the test when there
     * is none.
     */
    private int premiumTargetPosition() {
        for (int i = 0; i < spinners.secondAdapter.getCount(); i++) {
            if (spinners.secondAdapter.getItem(i).isPremiumRequired()) {
                return i;
            }
        }
        throw new AssertionError("no premium language in the list");
    }

    private String closedSpinnerText(Spinner spinner) {
        return ((TextView) spinner.getSelectedView().findViewById(R.id.language_spinner_text)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private void type(String text) {
        ((TextView) view(R.id.input_text)).setText(text);
    }

    private View view(int id) {
        return translator.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) {
        click(view(id));
    }

    private void click(View view) {
        // performClick returns true only when a listener handled the click, so a view with no
        // listener fails here; idle then runs what the click posted.
        assertTrue(view.performClick());
        idle();
    }

    private ExtendedLocale localeOf(String code) {
        return translator.languageHelper.getExtendedLocale(code);
    }

    /**
     * The share menu (Droppy) is laid over the activity's window; its rows are found by their titles.
     */
    private void clickShareMenu(int titleId) {
        // Finds the menu row's title anywhere under the window's decor view and clicks its parent,
        // the whole row.
        View title = viewWithText(activity.getWindow().getDecorView(), activity.getString(titleId));
        assertNotNull(title);
        click((View) title.getParent());
    }

    private Fragment dialogFragment() {
        // Custom dialogs are looked up by the "CUSTOM_DIALOG" tag in the activity's fragment
        // manager.
        return activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG");
    }

    private View shownDialog(int messageId) {
        Fragment dialog = dialogFragment();
        assertNotNull(dialog);
        TextView message = dialog.requireView().findViewById(com.zenvafen.dialogs.R.id.dialog_custom_textView_message);
        // The message must equal the string resource, which tells the dialogs apart.
        assertEquals(activity.getString(messageId), message.getText().toString());
        return dialog.requireView();
    }

    private void awaitVisible(int id) {
        await(() -> view(id).getVisibility() == View.VISIBLE);
    }

    private void awaitSwap() {
        await(() -> {
            // Each poll moves the main looper clock 100 ms on, so the swap animation advances; it
            // is done when playingAnimation is false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !spinners.playingAnimation;
        });
        // Runs what the end of the animation posted.
        idle();
    }

    private Intent awaitStartedActivity() {
        Intent[] started = new Intent[1];
        // A lambda cannot assign a local, so a one-element array holds the intent; it is stored at
        // the moment it is found, because each call takes the next started intent.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void await(BooleanSupplier condition) {
        try {
            // The second argument is the limit of 60 seconds; the fail() it triggers throws an
            // AssertionError, an Error that the catch below does not intercept.
            if (!waitFor(condition::getAsBoolean, 60)) {
                fail("Not done within 60 s");
            }
        } catch (Exception e) {
            // Checked exceptions from waitFor are rethrown as AssertionError, so callers need no
            // throws clause.
            throw new AssertionError(e);
        }
    }
}
