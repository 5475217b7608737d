/*
 * Drives MainActivity's conversation screen end to end under Robolectric. Each test grants chosen
 * runtime permissions, builds the activity, moves its pager and finds FragmentTalk and
 * FragmentLanguageOptions, then fixes Spanish on the left and English on the right. A microphone
 * tap starts a speech-recognizer request, which recognize answers with a fixed phrase; waitFor
 * then idles the main looper until the resulting bubble appears. Private fields of FragmentTalk
 * are read by reflection to check the current message, the presenter's settings and the left
 * language.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.agreePolicy;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.startServers;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.findFragment;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.idle;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.layout;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.servedPhrases;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Fragment.talk.adapter.MessagingItem;
import com.zenvafen.translateeasy.MainActivity;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.config.AppConfigService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class FragmentTalkTest {

    /**
     * Set by openConversation at the start of every test, so every helper below must be called
     * after it.
     */
    private MainActivity activity;
    private FragmentTalk talk;
    private FragmentLanguageOptions options;

    @Before
    public void setUp() throws Exception {
        // The servers start first, so requests made while the activity starts reach the loopback
        // servers. The policy flag must be committed before MainActivity reads it.
        startServers();
        agreePolicy();
        // Every media source reports a 60000 ms length and no preparation delay, so speech the
        // screen plays is still playing when a test checks isSpeaking.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private void openConversation(String... permissions) {
        Application application = ApplicationProvider.getApplicationContext();
        // Permissions are granted before the activity is built. Passing none leaves RECORD_AUDIO
        // ungranted, so a microphone tap asks for it instead of starting the recognizer.
        shadowOf(application).grantPermissions(permissions);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Idling commits the fragment transactions that the page change starts, so findFragment
        // can see the conversation fragments.
        idle();
        talk = findFragment(activity, FragmentTalk.class);
        options = findFragment(activity, FragmentLanguageOptions.class);
        layout(activity.getWindow().getDecorView());
        // Free Spanish goes on the left and free English on the right; every test starts from this
        // pair, so the left microphone expects a language code beginning with "es".
        select(options.fromSpinner, "es", false);
        select(options.toSpinner, "en", false);
    }

    /** Picks the language with this code in a spinner, free or premium. */
    private static int select(com.dorbeno.learn.spinners.MySpinner spinner, String code, boolean premium) {
        // The first adapter entry wins if its code starts with the given prefix and its premium
        // flag matches. Idling lets the posted selection callback run before the index is
        // returned.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            ExtendedLocale locale = (ExtendedLocale) spinner.getAdapter().getItem(i);
            if (locale.getLanguageCode().startsWith(code) && locale.isPremiumRequired() == premium) {
                spinner.setSelection(i);
                idle();
                return i;
            }
        }
        // With no match, the failure message lists every code in adapter order and stars premium
        // ones, as in "es en* ", so a missing language shows at once.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            ExtendedLocale locale = (ExtendedLocale) spinner.getAdapter().getItem(i);
            all.append(locale.getLanguageCode()).append(locale.isPremiumRequired() ? "*" : "").append(' ');
        }
        throw new AssertionError("no language " + code + " in " + all);
    }

    /** Hands the recognizer's text back to the screen that asked for it. */
    private Intent recognize(String text) {
        // Pops the oldest pending request, so the tap must already have started the recognizer.
        // That request must carry the speech-recognition action.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The reply holds the text as the only entry of EXTRA_RESULTS and comes back as RESULT_OK
        // to the same request intent, so the screen handles it as a real recognition.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(text)));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
        // Returned so the caller can check which language, if any, the screen asked the recognizer
        // for.
        return request.intent;
    }

    private TextView bubble(int id) {
        layout(activity.getWindow().getDecorView());
        // Takes the row at the last adapter position, so three messages give position 2. It is
        // null while that row is not laid out, and findViewById is null if the row lacks the id;
        // waitFor polls past both.
        View row = talk.messagesList.getLayoutManager().findViewByPosition(talk.messagesList.getAdapter().getItemCount() - 1);
        return row == null ? null : row.findViewById(id);
    }

    private MessagingItem currentMessage() throws Exception {
        // The field name must match FragmentTalk's private field exactly, or getDeclaredField
        // throws NoSuchFieldException.
        Field field = FragmentTalk.class.getDeclaredField("currentMessageItem");
        field.setAccessible(true);
        return (MessagingItem) field.get(talk);
    }

    @Test
    public void leftMicrophoneGivesATranslatedBubbleAndPostsShortPairsToTheRelay() throws Exception {
        openConversation(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        talk.leftLanguageButtonChat.performClick();
        idle();
        Intent request = recognize("agua");
        // Spanish is on the left, so the left microphone must ask for a language beginning with
        // "es".
        assertTrue(request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE).startsWith("es"));

        // The left result is the incoming bubble, compared ignoring case so "Water" also passes.
        assertTrue(waitFor(() -> bubble(R.id.item_message_textView_incomingMessage) != null
                && bubble(R.id.item_message_textView_incomingMessage).getText().toString().equalsIgnoreCase("water")));
        // spoken aloud: the speech is fetched into the sound cache and plays on
        File sounds = activity.getExternalFilesDir("sounds");
        // Exactly one file in the sound cache shows that the speech for this one message was
        // fetched once.
        assertTrue(waitFor(() -> sounds.listFiles().length == 1));
        idle();
        assertTrue(currentMessage().isSpeaking());

        // The phrase API's response must come to contain the pair as JSON, source before target,
        // which shows the short pair was posted.
        assertTrue(waitFor(() -> servedPhrases().contains("\"source_text\":\"agua\",\"target_text\":\"water\"")));
    }

    @Test
    public void rightMicrophoneAnswersAPhraseAlreadyInMostSearchesFromIt() throws Exception {
        // the app fills MostSearches from the phrase API when it starts, which may be before the
        // stand-in server of the first test class is up: the app's start step again
        DatabaseManager.init(ApplicationProvider.getApplicationContext());
        // Waits until the stored searches are filled, so the phrase spoken below can be answered
        // from them.
        assertTrue(waitFor(() -> !DatabaseManager.getInstance().getAllSearches().isEmpty()));
        openConversation(Manifest.permission.RECORD_AUDIO);

        talk.rightLanguageButtonChat.performClick();
        idle();
        recognize("good morning");

        assertTrue(waitFor(() -> bubble(R.id.item_message_textView_outgoingMessage) != null
                && "buenos días".equals(bubble(R.id.item_message_textView_outgoingMessage).getText().toString())));
        // answered from the stored phrase (the cached path marks its result white), not translated
        assertEquals(Color.WHITE, currentMessage().getFromResult().getStarColor());
        // A message started from the right microphone has the RIGHT type.
        assertEquals(MessagingItem.Type.RIGHT, currentMessage().getType());
    }

    @Test
    public void autoModeDetectsTheSpokenLanguage() throws Exception {
        openConversation(Manifest.permission.RECORD_AUDIO);
        // detection reads the service keys of the app config, which the first translation downloads
        AppSettings appSettings = presenter().appSettings;
        // Both callbacks are left empty because readiness is polled through isAppConfigReady
        // instead, for about five seconds.
        AppConfigService.downloadAppConfig(appSettings, new AppConfigService.AppConfigInterface() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        });
        assertTrue(waitFor(appSettings::isAppConfigReady));

        talk.switchAutoMic.performClick();
        idle();
        Intent request = recognize("water");
        // In auto mode the recognizer gets no language extra; the language is worked out after the
        // text comes back.
        assertNull(request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // English is the right-hand language: the bubble is on the right, translated into Spanish
        assertTrue(waitFor(() -> bubble(R.id.item_message_textView_outgoingMessage) != null
                && bubble(R.id.item_message_textView_outgoingMessage).getText().toString().equalsIgnoreCase("agua")));
    }

    private PresenterTalk presenter() throws Exception {
        // presenter and leftLanguage read private fields of FragmentTalk, so renaming either field
        // makes getDeclaredField throw.
        Field field = FragmentTalk.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return (PresenterTalk) field.get(talk);
    }

    private ExtendedLocale leftLanguage() throws Exception {
        Field field = FragmentTalk.class.getDeclaredField("leftLanguage");
        field.setAccessible(true);
        return (ExtendedLocale) field.get(talk);
    }

    @Test
    public void languageOptionsSwapAndGatePremiumLanguages() throws Exception {
        openConversation(Manifest.permission.RECORD_AUDIO);

        options.swapImage.performClick();
        // Moves the looper clock two seconds, so work the swap posts with a delay also runs; a
        // plain idle runs only what is due now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the swap, Spanish and English have changed sides.
        assertTrue(((ExtendedLocale) options.fromSpinner.getSelectedItem()).getLanguageCode().startsWith("en"));
        assertTrue(((ExtendedLocale) options.toSpinner.getSelectedItem()).getLanguageCode().startsWith("es"));

        // with one language on both sides the swap changes nothing, and both stay shown
        select(options.toSpinner, "en", false);
        options.swapImage.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, options.fromSpinner.getVisibility());
        assertEquals(View.VISIBLE, options.toSpinner.getVisibility());

        ExtendedLocale before = leftLanguage();
        // Clears earlier started activities, so the next one read is the one the premium pick
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        // Picking a premium entry whose code starts with "fr_CA" must open the premium library's
        // screen instead of changing the left language.
        select(options.fromSpinner, "fr_CA", true);
        Intent panel = shadowOf(activity).getNextStartedActivity();
        assertNotNull(panel);
        assertTrue(panel.getComponent().getClassName().startsWith("com.sellevex.premium"));
        // the premium language is not taken
        assertEquals(before, leftLanguage());
    }

    @Test
    public void refusingTheMicrophoneShowsTheDeniedScreen() {
        openConversation();

        talk.leftLanguageButtonChat.performClick();
        idle();
        // With no permission granted, the tap first asks for RECORD_AUDIO; the test answers with a
        // denial, as the system would.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        // A denial replaces the main layout with the permission screen and also shows a dialog.
        assertEquals(View.VISIBLE, talk.constraintLayoutRequestPermission.getVisibility());
        assertEquals(View.GONE, talk.mainLayout.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitReturnsToTheTabs() {
        openConversation(Manifest.permission.RECORD_AUDIO);

        talk.exitButton.performClick();
        idle();
        // Exit moves the pager back to its first page.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
