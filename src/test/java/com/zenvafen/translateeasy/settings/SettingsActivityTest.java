/*
 * Drives SettingsActivity under Robolectric and checks what each settings row does. Switches must
 * write their preferences, the clear actions must empty the database and the sound folder once
 * their confirm dialog is accepted, and link and menu rows must start the expected intents. Each
 * test runs setUp first, then builds the activity with startSettings or from a captured intent.
 * Rows are found by their visible text through tapRow, so every lookup goes through the app's
 * string resources rather than view ids.
 */
package com.zenvafen.translateeasy.settings;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.agreePolicy;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.startServers;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.findFragment;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.idle;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.layout;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.pressDialogPositive;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.saveTranslation;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.texts;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.viewWithText;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Fragment.history.FragmentHistory;
import com.zenvafen.translateeasy.MainActivity;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.tutorial.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;


@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;

    /**
     * Runs before every test, so every activity built below starts with whatever state these two
     * shared helpers set up.
     */
    @Before
    public void setUp() throws Exception {
        startServers();
        agreePolicy();
    }

    /**
     * setup() takes the activity through create, start and resume. idle() then runs the work that
     * was posted to the main looper. The window is laid out last, so the RecyclerView has created
     * its rows before any lookup by text.
     */
    private void startSettings() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        layout(activity.getWindow().getDecorView());
    }

    /** Taps the settings row that shows this text (the row is the text's grandparent). */
    private void tapRow(String text) {
        // Laid out again on every call because a tap can change or rebind rows, and a RecyclerView
        // creates item views only during layout; a row that has not been laid out cannot be found
        // by its text.
        layout(activity.getWindow().getDecorView());
        View textView = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, textView);
        ((View) textView.getParent().getParent()).performClick();
        // Runs what the click posted to the main looper before the caller asserts.
        idle();
    }

    @Test
    public void switchesPersistTheirSettings() {
        startSettings();
        AppSettings appSettings = activity.appSettings;
        // Starting values are read first because the test only expects each switch to flip,
        // whatever the stored defaults are: if autoSpeak starts false, one tap must leave true.
        boolean autoSpeak = appSettings.isAutoSpeakTranslation();
        boolean autoTranslate = appSettings.isAutoTranslateFromVoiceRecognition();
        boolean clearText = appSettings.isClearTextAfterTranslationEnabled();

        // Each row is tapped exactly once; a second tap would flip it back and the checks below
        // would fail.
        tapRow(activity.getString(R.string.setting_always_speak_translation));
        tapRow(activity.getString(R.string.setting_always_translate_from_voice_recognition));
        tapRow(activity.getString(R.string.clear_text_after_translation));

        // a fresh AppSettings reads them back from the preferences
        AppSettings reread = new AppSettings(activity, "en");
        assertEquals(!autoSpeak, reread.isAutoSpeakTranslation());
        assertEquals(!autoTranslate, reread.isAutoTranslateFromVoiceRecognition());
        assertEquals(!clearText, reread.isClearTextAfterTranslationEnabled());
    }

    @Test
    public void clearHistoryEmptiesBothHistoryLists() {
        // One plain record and one starred record, so both history lists have something for the
        // clear to remove.
        saveTranslation("es", "hola", "en", "hello");
        FromStarred.star(saveTranslation("es", "gracias", "en", "thank you"), activityContext());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        FragmentHistory history = findFragment(main, FragmentHistory.class);
        // Opening settings through the history menu captures the exact intent that MainActivity
        // starts for a result. The settings screen below is built from that intent, with the same
        // extras, and its result can be routed back.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        ShadowActivity.IntentForResult settingsIntent = shadowOf(main).getNextStartedActivityForResult();

        activity = Robolectric.buildActivity(SettingsActivity.class, settingsIntent.intent).setup().get();
        idle();
        // The row opens a confirmation dialog, which pressDialogPositive accepts before the
        // database is checked.
        tapRow(activity.getString(R.string.clear_all));
        pressDialogPositive(activity);
        assertTrue(DatabaseManager.getInstance().getAllTranslations(activity).isEmpty());
        activity.finish();
        // Robolectric does not pass results between separately built activities. The result code
        // that the settings screen set is therefore handed to MainActivity by hand, which runs its
        // onActivityResult as on a device.
        shadowOf(main).receiveResult(settingsIntent.intent, shadowOf(activity).getResultCode(), null);
        idle();

        // Laid out before reading the lists because their rows exist only after a layout pass; an
        // empty list of from_text texts means neither list shows a row.
        layout(main.getWindow().getDecorView());
        assertEquals(Collections.emptyList(), texts(history.getHistoryRecordFragment().getView(), R.id.from_text));
        assertEquals(Collections.emptyList(), texts(history.getHistoryFavoritesFragment().getView(), R.id.from_text));
    }

    /**
     * Returns the application context, not an activity; the caller uses it only for its resources.
     */
    private static Context activityContext() {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext();
    }

    /** Stores a translation as a favourite, as the star of a history row does. */
    private static final class FromStarred {
        /**
         * Marks the record only by setting its star colour, then writes the whole record back with
         * updateFromResult.
         */
        static void star(com.zenvafen.translateeasy.Database.FromResult fromResult, Context context) {
            fromResult.setStarColor(context.getResources().getColor(R.color.favorite_yellow));
            DatabaseManager.getInstance().updateFromResult(fromResult);
        }
    }

    @Test
    public void clearSoundCacheRemovesTheCachedFiles() throws Exception {
        startSettings();
        // createNewFile returns true only for a file that did not already exist, so these asserts
        // also show that the folder started without these two files.
        File sounds = activity.getExternalFilesDir("sounds");
        assertTrue(new File(sounds, "1_en.mp3").createNewFile());
        assertTrue(new File(sounds, "2_es.mp3").createNewFile());

        tapRow(activity.getString(R.string.clear_sound_cache));
        pressDialogPositive(activity);

        // listFiles returns null for a missing folder, so this check also needs the folder itself
        // to remain after clearing.
        assertEquals(0, sounds.listFiles().length);
    }

    @Test
    public void tutorialAgainOpensTheTutorialWithItsCloseButton() {
        startSettings();
        tapRow(activity.getString(R.string.tutorial_card_option));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), started.getComponent().getClassName());
        // getBooleanExtra is given true as its default, so the check fails both when the extra is
        // true and when it is missing; only an explicit false passes.
        assertFalse(started.getBooleanExtra("INITIAL_TUTORIAL", true));
    }

    @Test
    public void subscriptionButtonsShowNotAvailableWithoutBilling() throws Exception {
        // Sends Robolectric's log to standard output, so log lines from the purchase path show in
        // the test output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        startSettings();
        tapRow(activity.getString(R.string.premium_1_month_description));
        // The dialog may appear after the click has returned, so the test polls until the latest
        // dialog is showing rather than checking once.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(dialog.getWindow().getDecorView(), activity.getString(R.string.purchase_not_available)));
    }

    @Test
    public void goPremiumBannerOpensThePremiumPanel() {
        startSettings();
        activity.findViewById(R.id.fragment_setting_banner_goToPremium).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // Only the package prefix of the started activity's class is checked, so any activity
        // under that package passes.
        assertTrue(started.getComponent().getClassName().startsWith("com.sellevex.premium"));
    }

    @Test
    public void linksFireTheirIntents() {
        startSettings();
        activity.findViewById(R.id.fragment_setting_imageButton_twitter).performClick();
        Intent twitter = shadowOf(activity).getNextStartedActivity();
        // The social button fires a plain view intent that carries the profile address as its
        // data.
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals("https://twitter.com/exampleapp", twitter.getDataString());

        tapRow(activity.getString(R.string.website));
        // The website row wraps its view intent in a chooser, so the link is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent website = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.website_link), website.getDataString());

        tapRow(activity.getString(R.string.contact_us));
        // Contact starts a send intent with the address as the first entry of its EXTRA_EMAIL
        // array.
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, contact.getAction());
        assertEquals("contact@example.com", contact.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
