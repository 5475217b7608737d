/*
 * These Robolectric tests cover the history screen: FragmentHistory, whose tabs hold
 * FragmentHistoryRecord with every saved translation and FragmentHistoryFavorites with the starred
 * ones. setUp gives played media a 60 000 ms length, starts the servers, accepts the policy and
 * builds MainActivity. It then translates "hello" and "thanks" through the shared helpers, turns
 * the pager to the history page and finds the three fragments. The window is laid out after every
 * change because RecyclerView rows only exist once laid out, so row() lays out again before
 * looking up a position. Tests act on row buttons and the search box, and check both the lists and
 * DatabaseManager.
 */
package com.zenvafen.translateeasy.Fragment.history;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.agreePolicy;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.startServers;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.findFragment;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.idle;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.layout;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.pressDialogPositive;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.translate;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.texts;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.viewWithText;
import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.zenvafen.translateeasy.Database.DatabaseManager;
import com.zenvafen.translateeasy.MainActivity;
import com.zenvafen.translateeasy.R;
import com.zenvafen.translateeasy.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Collections;


@RunWith(RobolectricTestRunner.class)
public class FragmentHistoryTest {

    private MainActivity activity;
    private FragmentHistory history;
    private FragmentHistoryRecord record;
    private FragmentHistoryFavorites favorites;

    @Before
    public void setUp() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        startServers();
        agreePolicy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "thanks" is translated last, so in the newest-first lists position 0 is thanks/gracias
        // and position 1 is hello/hola. The later tests depend on this.
        translate(activity, "hello");
        translate(activity, "thanks");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page 1 of the pager holds the history screen.
        pager.setCurrentItem(1);
        idle();
        history = findFragment(activity, FragmentHistory.class);
        record = findFragment(activity, FragmentHistoryRecord.class);
        favorites = findFragment(activity, FragmentHistoryFavorites.class);
        layout(activity.getWindow().getDecorView());
    }

    /**
     * findViewByPosition only returns children that are laid out, so the layout pass comes first.
     * Without it the call could return null.
     */
    private View row(RecyclerView list, int position) {
        layout(activity.getWindow().getDecorView());
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void historyListsTheSavedTranslationsNewestFirst() {
        assertEquals(Arrays.asList("thanks", "hello"), texts(record.historyRecyclerView, R.id.from_text));
        assertEquals(Arrays.asList("gracias", "hola"), texts(record.historyRecyclerView, R.id.to_text));
    }

    @Test
    public void starringMovesARowIntoFavoritesAndUnstarringOut() {
        assertEquals(Collections.emptyList(), texts(favorites.historyRecyclerView, R.id.from_text));

        // Position 1 is "hello", so this stars the older translation.
        row(record.historyRecyclerView, 1).findViewById(R.id.favorite_star).performClick();
        idle();
        // The favourites list only shows the new row after another layout pass.
        layout(activity.getWindow().getDecorView());
        assertEquals(Collections.singletonList("hello"), texts(favorites.historyRecyclerView, R.id.from_text));
        assertEquals(1, DatabaseManager.getInstance().getFavoritesTranslations(activity).size());

        // Unstarring from the favourites tab removes the row there and clears the stored
        // favourite.
        row(favorites.historyRecyclerView, 0).findViewById(R.id.favorite_star).performClick();
        idle();
        layout(activity.getWindow().getDecorView());
        assertEquals(Collections.emptyList(), texts(favorites.historyRecyclerView, R.id.from_text));
        assertEquals(0, DatabaseManager.getInstance().getFavoritesTranslations(activity).size());
    }

    @Test
    public void searchFiltersByKeywordOnBothTabs() {
        // This stars position 0, "thanks", which the favourites-tab part of the test relies on.
        row(record.historyRecyclerView, 0).findViewById(R.id.favorite_star).performClick();
        idle();
        EditText search = history.enterSearchHistory;

        // "hol" occurs only in "hola", so a match shows the search reaches translation text. The
        // matching row also carries its language names, English to Spanish.
        search.setText("hol");
        idle();
        layout(activity.getWindow().getDecorView());
        assertEquals(View.VISIBLE, record.searchHistoryRecyclerView.getVisibility());
        assertEquals(Collections.singletonList("hola"), texts(record.searchHistoryRecyclerView, R.id.to_text));
        assertEquals(Collections.singletonList("English"), texts(record.searchHistoryRecyclerView, R.id.from_language_text));
        assertEquals(Collections.singletonList("Spanish"), texts(record.searchHistoryRecyclerView, R.id.to_language_text));

        // Switching tabs takes the left-behind tab out of search mode.
        history.tabLayout.getTabAt(1).select();
        idle();
        // the tab left behind shows its whole list again
        assertEquals(View.GONE, record.searchHistoryRecyclerView.getVisibility());
        search.setText("a");
        idle();
        layout(activity.getWindow().getDecorView());
        // only "thanks" is a favourite, though "hello" matches too
        assertEquals(Collections.singletonList("thanks"), texts(favorites.searchHistoryRecyclerView, R.id.from_text));

        // Clearing the search shows the full list again and hides the search list.
        search.setText("");
        idle();
        assertEquals(View.VISIBLE, favorites.historyRecyclerView.getVisibility());
        assertEquals(View.GONE, favorites.searchHistoryRecyclerView.getVisibility());
    }

    @Test
    public void rowExpandsCopiesSharesAndDeletesAfterConfirmation() {
        View row = row(record.historyRecyclerView, 0);
        TextView fromText = row.findViewById(R.id.from_text);
        // A collapsed row shows one line of text, and a click on the row lifts the limit.
        assertEquals(1, fromText.getMaxLines());
        row.performClick();
        assertEquals(Integer.MAX_VALUE, fromText.getMaxLines());

        // Copy puts the row's translation, not its source text, on the clipboard.
        row.findViewById(R.id.copy_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gracias", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // share opens the share menu; its text item hands the translation to the chooser
        row.findViewById(R.id.to_share).performClick();
        idle();
        View item = viewWithText(activity.getWindow().getDecorView(), activity.getString(R.string.share_text));
        // The menu title itself has no click listener, so the loop climbs parents until it reaches
        // the view that does.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("gracias", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Delete only opens a confirmation, so both rows stay stored until the positive button is
        // pressed.
        row.findViewById(R.id.delete_result).performClick();
        idle();
        assertEquals(2, DatabaseManager.getInstance().getAllTranslations(activity).size());
        pressDialogPositive(activity);
        layout(activity.getWindow().getDecorView());
        assertEquals(Collections.singletonList("hello"), texts(record.historyRecyclerView, R.id.from_text));
        assertEquals(1, DatabaseManager.getInstance().getAllTranslations(activity).size());
    }

    @Test
    public void deletingOnTheFavoritesTabTakesTheRowOffBothLists() {
        row(record.historyRecyclerView, 0).findViewById(R.id.favorite_star).performClick();
        idle();
        history.tabLayout.getTabAt(1).select();
        idle();

        // Deleting "thanks" from the favourites tab removes it from both lists and from the store.
        row(favorites.historyRecyclerView, 0).findViewById(R.id.delete_result).performClick();
        idle();
        pressDialogPositive(activity);
        layout(activity.getWindow().getDecorView());
        assertEquals(Collections.emptyList(), texts(favorites.historyRecyclerView, R.id.from_text));
        assertEquals(Collections.singletonList("hello"), texts(record.historyRecyclerView, R.id.from_text));
        assertEquals(1, DatabaseManager.getInstance().getAllTranslations(activity).size());
    }

    @Test
    public void rowSpeaksTheTranslationAndStops() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        // Storage permission is granted so the spoken translation can be written before it plays.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View row = row(record.historyRecyclerView, 0);
        View speak = row.findViewById(R.id.to_speak);
        View stop = row.findViewById(R.id.to_stop);

        speak.performClick();
        // The stop button appears only once playback starts, and that happens asynchronously, so
        // the test polls for it.
        assertTrue(waitFor(() -> stop.getVisibility() == View.VISIBLE));

        stop.performClick();
        idle();
        assertEquals(View.VISIBLE, speak.getVisibility());
        assertEquals(View.INVISIBLE, stop.getVisibility());
    }

    @Test
    public void menuOpensSettings() {
        // onOptionsItemSelected is called directly with a RoboMenuItem, so no menu has to be
        // inflated or opened.
        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }
}
