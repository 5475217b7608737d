/*
 * Launches LoadingActivity under Robolectric, optionally as a text share, and moves from screen to
 * screen by reading the intents each one starts. It stops when a screen starts none of the app's
 * own, or after ten steps. It then draws the final window's root view into a bitmap with native
 * graphics, writes it as a PNG, and prints the activity class, its visible texts and the file
 * path. lastStarted, settle and visibleTexts are the helpers for following screens, advancing the
 * clock and collecting text.
 */
package com.zenvafen.translateeasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zenvafen.translateeasy.loading.LoadingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import loopback.LoopbackServer;
import loopback.appservers.AppServersStub;

/**
 * The start command (not a test of a job): starts the app from its launcher under Robolectric,
 * through the real App and manifest, with the loopback servers running, follows it to the first
 * screen it settles on, saves that screen as target/app-start.png and prints the activity and its
 * visible text. -Dshare.text="..." hands the launcher a text as a SEND intent.
 *
 * <pre>mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dshare.text="buenos días"]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Before the App starts: its onCreate already fetches the most-searched phrases. */
    @BeforeClass
    public static void startServers() throws Exception {
        LoopbackServer.startOnce();
        AppServersStub.start();
    }

    @Test
    public void start() throws Exception {

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoadingActivity.class);
        String sharedText = System.getProperty("share.text");
        // An absent or empty property leaves a plain launch intent. Any text turns it into a
        // text/plain SEND intent carrying the text as EXTRA_TEXT.
        if (sharedText != null && !sharedText.isEmpty()) {
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, sharedText);
        }

        // each screen started is followed to the last one it starts, until one starts no other
        Activity screen = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        // At most ten steps, so screens that keep starting one another cannot loop forever.
        for (int step = 0; step < 10; step++) {
            Intent next = lastStarted(screen);
            if (next == null) {
                break;
            }
            Class<? extends Activity> activityClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(activityClass, next).setup().get();
        }
        // Gives the last screen one more 100 ms of looper time to lay out before it is drawn.
        settle();

        View root = screen.getWindow().getDecorView().getRootView();
        // A view that was never laid out has a width or height of 0, and createBitmap rejects zero
        // sizes, so both are kept at 1 or more.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Visible text: " + texts);
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * The last screen of the app itself that the screen started, once it has had up to 15 s (the loading
     * waits for billing). Robolectric keeps one list of started activities for the whole app, so requests
     * to other apps (a permission request has no component) are passed over.
     */
    private static Intent lastStarted(Activity screen) throws InterruptedException {
        Intent last = null;
        // 150 rounds of 100 ms looper time each give the loading screen 15 s of simulated time,
        // plus 20 ms of real sleep per round.
        for (int i = 0; i < 150; i++) {
            settle();
            // Drains the whole started queue each round and keeps the last intent that matches.
            for (Intent started = shadowOf(screen).getNextStartedActivity(); started != null;
                 started = shadowOf(screen).getNextStartedActivity()) {
                if (started.getComponent() != null
                        && started.getComponent().getPackageName().equals(screen.getPackageName())) {
                    last = started;
                }
            }
            // Only the loading screen is waited on. Any other screen gets a single round, and if
            // it started nothing by then it is the last screen.
            if (last != null || !(screen instanceof LoadingActivity)) {
                return last;
            }
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(20);
        }
        return last;
    }

    private static void settle() {
        // Advances the paused main looper's clock by 100 ms and runs every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void visibleTexts(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so recursion stops here. Only the
        // view's own visibility flag is checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
    }
}
