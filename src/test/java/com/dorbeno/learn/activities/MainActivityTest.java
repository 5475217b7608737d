/*
 * Robolectric tests of the category screen, reached the way the categories tab reaches it. Setup
 * clicks the third row of the categories list and captures the intent that click starts. It then
 * builds MainActivity from that intent and waits until both the phrases and the words lists hold
 * rows. The categories tab opens with its IO work run in place, and the Rx plugins are then reset,
 * so the category screen loads asynchronously on the app's own schedulers. Tests click rows and
 * their speech, share and favourite buttons, then check the views, the started intents and the
 * favourites tables.
 */
package com.dorbeno.learn.activities;

import static com.dorbeno.learn.LearnScreens.host;
import static com.dorbeno.learn.LearnScreens.idle;
import static com.dorbeno.learn.LearnScreens.nextStarted;
import static com.dorbeno.learn.LearnScreens.openCategories;
import static com.dorbeno.learn.LearnScreens.row;
import static com.dorbeno.learn.LearnScreens.showsStop;
import static com.dorbeno.learn.LearnScreens.startUtteranceOnEngineThread;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorbeno.learn.R;
import com.dorbeno.learn.fragments.CategoriesFragment;
import com.dorbeno.learn.fragments.FavouriteWordsFragment;
import com.dorbeno.learn.helpers.DatabaseHelper;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept for the whole test: the last favourites test starts FavouriteActivity from the intent
     * this categories screen fires.
     */
    private AppCompatActivity host;
    private CategoriesFragment categories;
    /**
     * The intent the categories row started; openCategory builds MainActivity from it each time it
     * is called.
     */
    private Intent greetings;
    private MainActivity activity;

    /** Opens the category "Saludos" from the categories tab; it loads on the app's own schedulers. */
    @Before
    public void openGreetings() throws Exception {
        host = host();
        categories = openCategories(host);
        // row() lays the list out before returning the row, so the holder at position 2 exists
        // when it is clicked.
        row(host.findViewById(R.id.lst_categories), 2).performClick();
        greetings = nextStarted(host);
        // Undoes the trampoline IO scheduler that openCategories installed, so MainActivity loads
        // on the app's schedulers and its lists fill later, which is why openCategory polls.
        RxJavaPlugins.reset();
        openCategory();
    }

    /**
     * Callable again mid-test: a fresh MainActivity built from the same intent reads its lists
     * back from the database.
     */
    private void openCategory() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, greetings).setup().get();
        // Passes only once both tab lists are non-empty; assertTrue fails the test if waitFor
        // gives up first.
        assertTrue(waitFor(() -> phrases().getAdapter().getItemCount() > 0 && words().getAdapter().getItemCount() > 0));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Both pages use the same list id, so the lookup is scoped to a page: child 0 is taken as the
     * phrases page, child 1 as the words page.
     */
    private RecyclerView phrases() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return pager.getChildAt(0).findViewById(R.id.lst_sentences);
    }

    private RecyclerView words() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return pager.getChildAt(1).findViewById(R.id.lst_sentences);
    }

    @Test
    public void showsPhrasesAndWordsTabs() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Phrases", tabs.getTabAt(0).getText().toString());
        assertEquals("Words", tabs.getTabAt(1).getText().toString());
        assertEquals(4, phrases().getAdapter().getItemCount());
    }

    @Test
    public void rowExpandsToItsTranslationAndSpeaksIt() throws InterruptedException {
        RecyclerView list = phrases();
        row(list, 0).performClick();
        // Looked up again after the click so the assertions read the row as laid out after it
        // expanded.
        View row = row(list, 0);
        assertEquals("Good morning", ((TextView) row.findViewById(R.id.txt_phrase)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.lyt_target_controls).getVisibility());

        // The latest TextToSpeech instance is the row's engine; calling its init listener with
        // SUCCESS reports it ready before speech is asked for.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        row.findViewById(R.id.img_speech_text).performClick();
        assertEquals("Good morning", engine.getLastSpokenText());
        // The translation is English, so the engine is switched to English before it speaks.
        assertEquals(Locale.ENGLISH, engine.getCurrentLanguage());

        // the engine reports the start on its own thread; the list learns of it on the main thread, and the row shows stop
        assertEquals(Looper.getMainLooper().getThread(), startUtteranceOnEngineThread(engine, list));
        assertTrue(showsStop(row(list, 0)));
    }

    @Test
    public void sharesTheRowWithTheShareTemplate() {
        RecyclerView list = phrases();
        // Expanding the row first shows its controls, where the share button sits.
        row(list, 0).performClick();
        row(list, 0).findViewById(R.id.img_share_phrase).performClick();

        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text is also the assertion message, so a failure shows what was actually shared;
        // startsWith allows more text after the template.
        assertTrue(text, text.startsWith("Buenos días = Good morning\nLearn this phrase and many more with Translate Easy"));
    }

    @Test
    public void togglesTheFavouriteOfTheRow() {
        RecyclerView list = phrases();
        row(list, 0).performClick();
        row(list, 0).findViewById(R.id.img_switch_favourite).performClick();
        // Each check reads the phrases favourites table through a new DatabaseHelper: one row
        // after the first click and none after the second shows the button toggles.
        assertEquals(1, new DatabaseHelper(activity).getAllFavoritesContent("tbl_favorites_phrases").size());

        row(list, 0).findViewById(R.id.img_switch_favourite).performClick();
        assertEquals(0, new DatabaseHelper(activity).getAllFavoritesContent("tbl_favorites_phrases").size());
    }

    @Test
    public void aWordFavouritedOnTheWordsTabIsMarkedAgainAndListedUnderWords() throws Exception {
        RecyclerView list = words();
        // Read before any click so the same word can be matched in the favourites screen later.
        String word = ((TextView) row(list, 0).findViewById(R.id.txt_phrase)).getText().toString();
        row(list, 0).performClick();
        row(list, 0).findViewById(R.id.img_switch_favourite).performClick();

        // Reopening rebuilds the screen from the database, so the bold row proves the favourite
        // was stored, not just drawn.
        openCategory();
        // a favourite row is in bold
        assertEquals(Typeface.BOLD, ((TextView) row(words(), 0).findViewById(R.id.txt_phrase)).getTypeface().getStyle());

        // Goes through the categories tab's favourites menu item; the intent it starts is the one
        // used to build FavouriteActivity.
        categories.onOptionsItemSelected(new RoboMenuItem(R.id.action_favourite));
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class, nextStarted(host)).setup().get();
        // The favourites screen loads asynchronously, so the check polls: it finds the words
        // fragment's list and passes when that list holds exactly the one favourited word.
        assertTrue(waitFor(() -> favourites.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof FavouriteWordsFragment)
                .map(fragment -> (RecyclerView) fragment.requireView().findViewById(R.id.lst_sentences))
                .anyMatch(words -> words.getAdapter().getItemCount() == 1
                        && word.equals(((TextView) row(words, 0).findViewById(R.id.txt_phrase)).getText().toString()))));
    }
}
