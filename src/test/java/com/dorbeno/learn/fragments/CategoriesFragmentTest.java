/*
 * Robolectric tests of the categories tab. Each test opens the tab in a bare host activity through
 * LearnScreens, with IO work run at once. It then checks the category rows, the premium lock, the
 * language spinners and the search. Rows are read through row(), which lays the list out so their
 * holders exist. Premium is granted by handing the application's premium helper a purchase before
 * the tab opens. The Rx plugins are reset after each test so the scheduler override does not reach
 * the next one.
 */
package com.dorbeno.learn.fragments;

import static com.dorbeno.learn.LearnScreens.host;
import static com.dorbeno.learn.LearnScreens.nextStarted;
import static com.dorbeno.learn.LearnScreens.openCategories;
import static com.dorbeno.learn.LearnScreens.row;
import static com.dorbeno.learn.LearnScreens.showsStop;
import static com.dorbeno.learn.LearnScreens.startUtteranceOnEngineThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbeno.learn.R;
import com.dorbeno.learn.activities.MainActivity;
import com.dorbeno.learn.helpers.DatabaseHelper;
import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.spinners.LanguageSpinnerAdapter;
import com.dorbeno.learn.spinners.MySpinner;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.Purchase;
import com.sellevex.premium.priridex.view.freeAndOtherPlans.ActivityConversationPanel;
import com.zenvafen.translateeasy.application.App;
import io.reactivex.plugins.RxJavaPlugins;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {

    @After
    public void tearDown() {
        // openCategories replaces the IO scheduler globally; without this reset the replacement
        // stays for later tests in the same run.
        RxJavaPlugins.reset();
    }

    /**
     * Reads the shown name of every row by position; row() lays the list out again on each call,
     * so each position is bound before it is read.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            names.add(((TextView) row(list, position).findViewById(R.id.category_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void premiumCategoryIsLockedForAnUnpaidUserAndOpensTheConversationPanel() {
        AppCompatActivity activity = host();
        openCategories(activity);
        RecyclerView list = activity.findViewById(R.id.lst_categories);

        // Rows come in the order given here; row 1, Negocios, carries the premium icon and row 0
        // does not.
        assertEquals(List.of("Comida", "Negocios", "Saludos", "Viajes"), names(list));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.category_premium_icon).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.category_premium_icon).getVisibility());

        // For an unpaid user the premium row starts the conversation panel instead of the category
        // screen.
        row(list, 1).performClick();
        assertEquals(ActivityConversationPanel.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void premiumCategoryIsOpenForAPremiumUser() throws Exception {
        AppCompatActivity activity = host();
        // Granted before openCategories, so the rows are bound with the user already premium and
        // Negocios shows no lock.
        purchasePremium(activity);
        openCategories(activity);
        RecyclerView list = activity.findViewById(R.id.lst_categories);

        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.category_premium_icon).getVisibility());
        row(list, 1).performClick();
        Intent category = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), category.getComponent().getClassName());
        // The category screen learns what to load from these extras: the category's id 4, its name
        // and the target language's name.
        assertEquals(4L, category.getLongExtra("k_id", 0));
        assertEquals("Negocios", category.getStringExtra("k_name"));
        assertEquals("English", category.getStringExtra("k_language_name"));
    }

    @Test
    public void choosingTheTargetLanguageOfTheSourceSwapsTheSourceAndReloads() {
        AppCompatActivity activity = host();
        openCategories(activity);
        MySpinner fromSpinner = activity.findViewById(R.id.from_spinner);
        MySpinner toSpinner = activity.findViewById(R.id.to_spinner);

        List<String> languages = new ArrayList<>();
        // The spinner's items are collected as strings so Spanish is found by name, not by a fixed
        // position.
        for (int i = 0; i < toSpinner.getAdapter().getCount(); i++) {
            languages.add((String) toSpinner.getAdapter().getItem(i));
        }
        // Spanish is the current source, so choosing it as target swaps the pair: from becomes
        // English, to becomes Spanish.
        toSpinner.setSelection(languages.indexOf("Spanish"));
        // Runs the reload the swap posted to the main looper before anything is read.
        com.dorbeno.learn.LearnScreens.idle();

        assertEquals(Language.ENGLISH, ((LanguageSpinnerAdapter) fromSpinner.getAdapter()).selectedLanguage);
        assertEquals(Language.SPANISH, ((LanguageSpinnerAdapter) toSpinner.getAdapter()).selectedLanguage);
        // DBNAME is a static field that the swap rewrites; the categories then come from the
        // English-to-Spanish database, with English names.
        assertEquals("db_EnglishToSpanish.db", DatabaseHelper.DBNAME);
        assertEquals(List.of("Business", "Food", "Greetings", "Travel"), names(activity.findViewById(R.id.lst_categories)));
    }

    @Test
    public void searchListsThePhrasesAndWordsThatContainTheText() throws InterruptedException {
        AppCompatActivity activity = host();
        CategoriesFragment fragment = openCategories(activity);

        // Searched in capitals: "BILLETE" still matches "Un billete de ida y vuelta" and
        // "Billete", so case is ignored.
        fragment.onQueryTextChange("BILLETE");
        com.dorbeno.learn.LearnScreens.idle();

        RecyclerView list = activity.findViewById(R.id.lst_categories);
        // Search results replace the categories in the same list: here one phrase and one word.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Un billete de ida y vuelta", ((TextView) row(list, 0).findViewById(R.id.txt_phrase)).getText().toString());
        assertEquals("Billete", ((TextView) row(list, 1).findViewById(R.id.txt_phrase)).getText().toString());

        // a tap shows a row's translation; after a narrower search, a tap opens the row of the new list
        row(list, 1).performClick();
        // The narrower query leaves one row at position 0; tapping it must expand that row,
        // although position 1 was the one expanded before.
        fragment.onQueryTextChange("IDA Y VUELTA");
        com.dorbeno.learn.LearnScreens.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals("A return ticket", ((TextView) row(list, 0).findViewById(R.id.txt_phrase)).getText().toString());

        // the row speaks its translation; the engine reports the start on its own thread, the list learns of it
        // on the main thread, and the row shows stop
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        row(list, 0).findViewById(R.id.img_speech_text).performClick();
        assertEquals("A return ticket", engine.getLastSpokenText());
        assertEquals(Looper.getMainLooper().getThread(), startUtteranceOnEngineThread(engine, list));
        assertTrue(showsStop(row(list, 0)));
    }

    /** Billing reports a purchase of the app's yearly subscription: the user becomes premium. */
    private static void purchasePremium(AppCompatActivity activity) throws Exception {
        // premiumHelper is a private field of App, so it is read by reflection from the running
        // application.
        Field field = App.class.getDeclaredField("premiumHelper");
        field.setAccessible(true);
        PremiumHelper premiumHelper = (PremiumHelper) field.get(activity.getApplication());
        // A purchase carrying the yearly subscription's product id is what makes the helper treat
        // the user as premium.
        premiumHelper.processPurchase(new Purchase(premiumHelper.getSubscriptionYearly().getProductId()));
    }
}
