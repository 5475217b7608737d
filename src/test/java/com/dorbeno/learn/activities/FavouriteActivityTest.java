/*
 * Drives the favourites screen under Robolectric: each test starts from a categories host, stores
 * two phrase favourites and one word favourite through DatabaseHelper, taps the favourites menu
 * item and builds FavouriteActivity from the Intent that tap started. The tests read each
 * favourites tab through its fragment's RecyclerView and compare row counts with what the
 * favourites tables hold, so the on-screen lists and the stored rows are checked against each
 * other. RxJavaPlugins is reset after each test so that no RxJava hook set during one test reaches
 * the next.
 */
package com.dorbeno.learn.activities;

import static com.dorbeno.learn.LearnScreens.host;
import static com.dorbeno.learn.LearnScreens.idle;
import static com.dorbeno.learn.LearnScreens.nextStarted;
import static com.dorbeno.learn.LearnScreens.openCategories;
import static com.dorbeno.learn.LearnScreens.row;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbeno.learn.R;
import com.dorbeno.learn.entities.VAppContent;
import com.dorbeno.learn.fragments.CategoriesFragment;
import com.dorbeno.learn.fragments.FavouritePhrasesFragment;
import com.dorbeno.learn.fragments.FavouriteWordsFragment;
import com.dorbeno.learn.helpers.DatabaseHelper;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    /**
     * Built fresh in openFavourites before every test; the list and database helpers below read
     * from it.
     */
    private FavouriteActivity activity;

    /** Marks two phrases and a word as favourites, then opens the favourites from the categories menu. */
    @Before
    public void openFavourites() {
        AppCompatActivity host = host();
        CategoriesFragment categories = openCategories(host);
        // The rows go in before the favourites screen exists, so whatever it lists must come from
        // what it reads when it starts.
        DatabaseHelper database = new DatabaseHelper(host);
        // The phrases table gets two rows and the words table one; the tests below rely on these
        // counts, 2 and 1, and on "Buenos días" and "Agua" being at position 0 of their lists.
        database.addFavoritesContent(new VAppContent(1, "Buenos días", "Good morning", 1, null, null), "tbl_favorites_phrases");
        database.addFavoritesContent(new VAppContent(11, "La cuenta, por favor", "The bill, please", 2, null, null), "tbl_favorites_phrases");
        database.addFavoritesContent(new VAppContent(1012, "Agua", "Water", 2, null, null), "tbl_favorites_words");

        categories.onOptionsItemSelected(new RoboMenuItem(R.id.action_favourite));
        // The activity is built from the Intent the menu tap started, so any extras that tap adds
        // are what the screen receives.
        activity = Robolectric.buildActivity(FavouriteActivity.class, nextStarted(host)).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Returns the list of the attached fragment whose class is exactly the one given, since
     * classes are compared with == and a subclass would not match; it fails the test with an
     * AssertionError when no such fragment is attached.
     */
    private RecyclerView list(Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == page) {
                return fragment.requireView().findViewById(R.id.lst_sentences);
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /**
     * Reads the stored count through a new DatabaseHelper, so the check sees the database and not
     * the adapter.
     */
    private int favouritePhrasesInDatabase() {
        return new DatabaseHelper(activity).getAllFavoritesContent("tbl_favorites_phrases").size();
    }

    @Test
    public void listsFavouritePhrasesAndWords() {
        RecyclerView phrases = list(FavouritePhrasesFragment.class);
        assertEquals(2, phrases.getAdapter().getItemCount());
        assertEquals("Buenos días", ((TextView) row(phrases, 0).findViewById(R.id.txt_phrase)).getText().toString());
        RecyclerView words = list(FavouriteWordsFragment.class);
        assertEquals(1, words.getAdapter().getItemCount());
        assertEquals("Agua", ((TextView) row(words, 0).findViewById(R.id.txt_phrase)).getText().toString());
    }

    @Test
    public void theStarRemovesOneFavourite() {
        RecyclerView phrases = list(FavouritePhrasesFragment.class);
        // A tap opens the row first, and the star is then clicked on the row view fetched again
        // after that tap.
        row(phrases, 0).performClick();
        row(phrases, 0).findViewById(R.id.img_switch_favourite).performClick();

        // Removing one of the two phrases leaves 2 - 1 = 1, both in the adapter and in
        // tbl_favorites_phrases.
        assertEquals(1, phrases.getAdapter().getItemCount());
        assertEquals(1, favouritePhrasesInDatabase());
    }

    @Test
    public void deleteAllAsksFirstThenEmptiesTheTab() {
        // The delete-all item only opens a dialog; the count of 2 read before the positive button
        // is pressed shows nothing is deleted until the user confirms.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_favorites));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, favouritePhrasesInDatabase());

        // Confirming empties the phrases table and list to 0 while the words list keeps its single
        // row, so the delete acts on phrases alone.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, favouritePhrasesInDatabase());
        assertEquals(0, list(FavouritePhrasesFragment.class).getAdapter().getItemCount());
        assertEquals(1, list(FavouriteWordsFragment.class).getAdapter().getItemCount());
    }
}
