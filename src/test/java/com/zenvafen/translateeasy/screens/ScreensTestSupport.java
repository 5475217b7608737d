/*
 * Static helpers shared by the screen tests: starting the loopback servers, marking the policy
 * agreed, saving and triggering translations, finding fragments and views, and driving the
 * Robolectric main looper. Main-looper work runs only when idle or waitFor runs it, while
 * background threads run on their own. waitFor alternates the two so results posted from those
 * threads land. layout gives the view tree a fixed size, so lists bind the rows the finders
 * search.
 */
package com.zenvafen.translateeasy.screens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.Database.FromResult;
import com.zenvafen.translateeasy.Database.ToResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the screen tests: the stored translations, the policy already agreed, fragment
 * and view look-ups, and running the main looper until background work lands.
 */
public final class ScreensTestSupport {

    private ScreensTestSupport() {
    }

    /** Starts the loopback stand-ins of the app's servers and of the translation services. */
    public static void startServers() throws Exception {
        loopback.appservers.AppServersStub.start();
        loopback.LoopbackServer.startOnce();
    }

    /** The phrase pairs the phrase API serves now, as the app downloads them. */
    public static String servedPhrases() throws Exception {
        // Reads the phrase endpoint with a plain GET, so the body matches what the app downloads.
        // Try-with-resources closes the stream, and the body is decoded as UTF-8.
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("https://translate-api.example/api/auth/get-translate").openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The tutorial of a first launch is skipped: the policy counts as agreed. */
    public static void agreePolicy() {
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the flag is stored before any activity is built in the
        // same test.
        context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("policy", true).commit();
    }

    public static FromResult saveTranslation(String fromCode, String fromText, String toCode, String toText) {
        // Saves one source text with a single translation at order 0. Language names come from
        // Locale in English, so "es" gives "Spanish". DatabaseManager must already be initialised.
        FromResult fromResult = new FromResult();
        fromResult.setText(fromText);
        fromResult.setLanguageCode(fromCode);
        fromResult.setLanguageName(new java.util.Locale(fromCode).getDisplayLanguage(java.util.Locale.ENGLISH));
        ToResult toResult = new ToResult();
        toResult.setText(toText);
        toResult.setLanguageCode(toCode);
        toResult.setLanguageName(new java.util.Locale(toCode).getDisplayLanguage(java.util.Locale.ENGLISH));
        toResult.setTranslationOrder(0);
        fromResult.addToResult(toResult);
        DatabaseManager.getInstance().insertTranslation(fromResult);
        return fromResult;
    }

    /** Translates the text on the translator tab, as a user does, and waits until it is saved. */
    public static void translate(FragmentActivity activity, String text) throws Exception {
        // The count before the tap is the baseline. The wait succeeds only once a new row is
        // saved, and an AssertionError is thrown after about five seconds.
        int saved = DatabaseManager.getInstance().getAllTranslations(activity).size();
        ((TextView) activity.findViewById(com.zenvafen.translateeasy.R.id.input_text)).setText(text);
        activity.findViewById(com.zenvafen.translateeasy.R.id.translate_button).performClick();
        if (!waitFor(() -> DatabaseManager.getInstance().getAllTranslations(activity).size() > saved)) {
            throw new AssertionError("not translated: " + text);
        }
    }

    public static void idle() {
        // Runs every task due now on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds or about five seconds pass. */
    public static boolean waitFor(Condition condition) throws Exception {
        return waitFor(condition, 5);
    }

    /** Idles the main looper until the condition holds or the seconds pass. */
    public static boolean waitFor(Condition condition, int seconds) throws Exception {
        // Each round runs one idle, one check and a 50 ms sleep, twenty rounds per second, so 5
        // seconds gives 100 rounds. The sleep lets background threads post their results; one last
        // check after the loop catches a result that arrives during the final sleep.
        for (int i = 0; i < seconds * 20; i++) {
            idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.holds();
    }

    /**
     * Conditions may throw, so they can use reflection or I/O directly.
     */
    public interface Condition {
        boolean holds() throws Exception;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragment(FragmentActivity activity, Class<T> type) {
        return findFragment(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        // Depth-first: each fragment is tested before its children, and child managers are
        // searched only for added fragments. Returns null when no fragment of the type exists
        // anywhere.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            if (fragment.isAdded()) {
                T child = findFragment(fragment.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The visible TextViews under a view, in layout order, with the given id. */
    public static List<String> texts(View root, int id) {
        // Walks the tree in preorder, so texts come in hierarchy order; no match gives an empty
        // list.
        List<String> result = new ArrayList<>();
        collect(root, id, result);
        return result;
    }

    private static void collect(View view, int id, List<String> result) {
        if (view.getId() == id && view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, result);
            }
        }
    }

    /** The first view under root showing exactly this text. */
    public static View viewWithText(View root, String text) {
        // contentEquals compares any CharSequence, styled text included, by its characters. The
        // first match in preorder wins, and null means no view shows the text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the positive button of the app's confirmation dialog (CustomDialog) shown in the activity. */
    public static void pressDialogPositive(FragmentActivity activity) {
        // Found by its "CUSTOM_DIALOG" tag, so the dialog must already be showing when this runs.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("CUSTOM_DIALOG");
        dialog.requireView().findViewById(com.zenvafen.translateeasy.R.id.dialog_custom_view_positive).performClick();
        idle();
    }

    /** Lays the view tree out at a phone size, so lists bind their rows. */
    public static void layout(View root) {
        // Exact 1080 by 1920 measure specs, then a layout at the same bounds. RecyclerView rows
        // exist only after this pass, which is why bubble calls it before each lookup.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
