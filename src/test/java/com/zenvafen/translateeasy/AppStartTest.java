/*
 * Starts the real application under Robolectric with the loopback and stub servers running, and
 * follows the launch path. LoadingActivity passes on to MainActivity, which may start the tutorial
 * or a limited offer, handles the back press and downloads the app configuration. launch builds
 * the loader and polls its started intents until one appears, while started drains an activity's
 * started intents looking for one class. idle and runUntil advance the main looper, and runUntil
 * also sleeps so background work can post back. The AppLaunchCount singleton is cleared before the
 * class and after every test.
 */
package com.zenvafen.translateeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.sellevex.premium.priridex.view.limitedOffer.ActivityLimitedOffer;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.translateeasy.application.App;
import com.zenvafen.translateeasy.application.AppSettings;
import com.zenvafen.translateeasy.loading.LoadingActivity;
import com.zenvafen.translateeasy.tutorial.TutorialActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import loopback.LoopbackServer;
import loopback.appservers.AppServersStub;

/**
 * The app as it starts: through the real App (manifest), the launcher and the main screen, with the
 * loopback servers answering.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServers() throws Exception {
        LoopbackServer.startOnce();
        AppServersStub.start();
        forgetLaunchCount();
    }

    /**
     * Each test is a fresh install; the launch counter is a process-wide singleton that would keep
     * the previous test's preferences, so it is dropped and the next App start makes it anew.
     */
    @After
    public void tearDown() throws Exception {
        forgetLaunchCount();
    }

    /**
     * Setting a static field takes null as the target object. The field is looked up by its name
     * as a string, so a rename would break this with NoSuchFieldException.
     */
    private static void forgetLaunchCount() throws Exception {
        Field instance = AppLaunchCount.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void startGoesThroughLoadingToTheMainScreenWithFourTabs() {
        // The launcher's first started intent must name MainActivity. That intent is then used to
        // build the main screen, because Robolectric does not start activities on its own.
        Intent main = launch(new Intent(context(), LoadingActivity.class));

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main screen must have four tabs and four pages, with the first tab selected.
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void aSharedTextReachesTheTranslatorTab() {
        Intent send = new Intent(context(), LoadingActivity.class)
                .setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "buenos días");

        // The shared text travels in the intent the launcher passes on. Idling runs the posted
        // work before the input field is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch(send)).setup().get();
        idle();

        EditText input = activity.findViewById(R.id.input_text);
        assertEquals("buenos días", input.getText().toString());
    }

    @Test
    public void theFirstStartShowsThePoliciesAndAgreeingIsKept() {
        // Built without an intent and with no stored agreement, so this main screen must start the
        // tutorial.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent tutorialIntent = started(first, TutorialActivity.class);
        assertNotNull(tutorialIntent);

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        ((ViewPager) tutorial.findViewById(R.id.tutorial_view_pager)).setCurrentItem(3);
        idle();
        tutorial.findViewById(R.id.policy_tutorial_agree_button).performClick();
        idle();

        // Agreeing must store true under policy in the apprater preferences; with a default of
        // false, a missing value fails the check.
        assertTrue(context().getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("policy", false));
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second main screen reads that stored value and must not start the tutorial again.
        assertNull(started(next, TutorialActivity.class));
    }

    @Test
    public void eachStartCountsAndTheLimitedOfferShowsOnTheFirstOnly() {
        // Read before any screen is built, so the comparisons measure only the starts made in this
        // test.
        int countAtLaunch = AppLaunchCount.getInstance().getLaunchCount();

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first main screen with a fresh counter must start the limited offer, and it must
        // also raise the launch count.
        assertNotNull(started(first, ActivityLimitedOffer.class));
        int countAfterFirst = AppLaunchCount.getInstance().getLaunchCount();
        assertTrue(countAfterFirst > countAtLaunch);

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second start must not show the offer again, but it must still raise the count.
        assertNull(started(second, ActivityLimitedOffer.class));
        assertTrue(AppLaunchCount.getInstance().getLaunchCount() > countAfterFirst);
    }

    @Test
    public void backOnTheFirstTabAsksToExitAndYesFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // On the first tab, back does not finish the activity; it shows the confirmation dialog
        // under the tag CUSTOM_DIALOG.
        activity.onBackPressed();
        idle();

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG"));
        assertFalse(activity.isFinishing());
        // The positive view's id comes from the dialogs module's R, and tapping it must finish the
        // activity.
        activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG").requireView()
                .findViewById(com.zenvafen.dialogs.R.id.dialog_custom_view_positive).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAppConfigIsDownloadedWhenMissingAndItsKeysReachTheTranslator() {
        AppSettings appSettings = appSettings();
        // A fresh state has no app config; pressing translate is expected to fetch it before
        // translating.
        assertFalse(appSettings.isAppConfigReady());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        ((EditText) activity.findViewById(R.id.input_text)).setText("hello");
        activity.findViewById(R.id.translate_button).performClick();
        TextView result = activity.findViewById(R.id.result_text);
        // The result arrives over the network, so the looper runs until text appears or runUntil
        // runs out of rounds; after that, the assertions below fail.
        runUntil(() -> result.getText().length() > 0);

        assertTrue(appSettings.isAppConfigReady());
        // The downloaded config must carry exactly the stub's key map, and those keys must work:
        // hello becomes hola.
        assertEquals(AppServersStub.API_KEYS, appSettings.getAppConfig().getApisKeys());
        assertEquals("hola", result.getText().toString());
    }

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    private static AppSettings appSettings() {
        // the one AppSettings of the app's graph, as the screens get it
        MainActivity probe = new MainActivity();
        App.getApplicationComponent().inject(probe);
        return probe.appSettings;
    }

    /** Starts the launcher with the intent and answers the intent it goes on with. */
    private static Intent launch(Intent intent) {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        List<Intent> next = new ArrayList<>();
        runUntil(() -> {
            // Polls one intent per round. The wait ends as soon as any intent appears, and that
            // intent is returned even if it does not belong to the app.
            Intent started = shadowOf(loading).getNextStartedActivity();
            if (started != null) {
                next.add(started);
            }
            return !next.isEmpty();
        });
        // runUntil gives up quietly when its rounds run out, so this turns a timeout into a clear
        // failure message.
        assertFalse("the launcher went on to no screen", next.isEmpty());
        return next.get(0);
    }

    /** The intent of the first activity of that class the given activity started, or null. */
    private static Intent started(Activity activity, Class<? extends Activity> activityClass) {
        // Idles first so intents started from posted work are already queued. Intents of other
        // classes are taken off the queue and lost.
        idle();
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
             intent = shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activityClass.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets time pass on the main thread (the loading waits up to 5 s for billing) until done. */
    private static void runUntil(BooleanSupplier done) {
        // Up to 300 rounds of 100 ms looper time and 20 ms of real sleep each: 30 s simulated and
        // at least 6 s real.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting, leaving the caller's assertions
                // to decide the outcome.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
