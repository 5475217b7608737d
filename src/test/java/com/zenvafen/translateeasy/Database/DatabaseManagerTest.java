/*
 * These are Robolectric tests of the DatabaseManager singleton, which init(context) builds and
 * getInstance() returns. One test waits for init to download the most-searched phrases from the
 * loopback AppServersStub, then shows that a second init leaves exactly ten rows. Another stores
 * one FromResult with one ToResult and reads it back through the history, favourites and keyword
 * queries. The third writes a version 1 database by hand before init, so the upgrade path has to
 * run and keep the old rows.
 */
package com.zenvafen.translateeasy.Database;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import loopback.appservers.AppServersStub;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // The stub must be listening before any test calls init, because init starts the phrase
        // download. resetPhrases gives every test the same phrase table.
        AppServersStub.start();
        AppServersStub.resetPhrases();
    }

    @Test
    public void initDownloadsTheMostSearchedPhrasesOnce() throws Exception {
        DatabaseManager.init(context);
        // The download finishes on another thread and posts its rows to the main thread, so the
        // test polls until all ten are there.
        waitForMostSearches(10);

        DatabaseManager manager = DatabaseManager.getInstance();
        assertTrue(manager.checkMostSearches("es", "en", "hola", "hello"));
        assertEquals("good morning",
                manager.getAllSearchesByLanguages("es", "en", "buenos días").get(0).getWordTarget());

        // a second start fetches the same table again and adds no duplicate rows
        DatabaseManager.init(context);
        // The row count is already ten, so there is nothing to poll for. Instead the main looper
        // is drained 40 times with 50 ms sleeps, about two seconds, which gives the repeated fetch
        // time to post. Duplicate rows would push the count above ten.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(10, DatabaseManager.getInstance().getAllSearches().size());
    }

    @Test
    public void translationsAreStoredWithTheirTranslationsAndStar() {
        DatabaseManager.init(context);
        DatabaseManager manager = DatabaseManager.getInstance();

        FromResult fromResult = new FromResult();
        fromResult.setText("buenos días");
        fromResult.setLanguageCode("es");
        fromResult.setLanguageName("español");
        ToResult toResult = new ToResult();
        toResult.setText("good morning");
        toResult.setLanguageCode("en");
        toResult.setLanguageName("inglés");
        toResult.setTranslationOrder(0);
        fromResult.addToResult(toResult);
        manager.insertTranslation(fromResult);

        List<FromResult> all = manager.getAllTranslations(context);
        assertEquals(1, all.size());
        FromResult stored = all.get(0);
        assertEquals("buenos días", stored.getText());
        assertEquals("español", stored.getLanguageText());
        // A freshly stored translation has star colour -1. The favourites query below must
        // therefore return nothing.
        assertEquals(-1, stored.getStarColor());
        ToResult storedTranslation = stored.getTranslationResultByOrder(0);
        assertEquals("good morning", storedTranslation.getText());
        // The ToResult's fromId is linked to the id the stored FromResult received on insert.
        assertEquals(stored.getId(), storedTranslation.getFromId());
        assertTrue(manager.getFavoritesTranslations(context).isEmpty());
        // Only the translation contains "morning", and the keyword is upper case, so this match
        // shows the search reaches ToResult text and ignores case.
        assertEquals(1, manager.getTranslationByKeyword(context, false, "MORNING").size());
    }

    @Test
    public void aVersionOneDatabaseIsMigratedKeepingItsTranslations() {
        // the App's start may have made the current database already: this install had version 1
        context.deleteDatabase("translation-db");
        // This schema has no language-name column. That is why the migrated row reports an empty
        // language name further down.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("translation-db"), null);
        old.execSQL("CREATE TABLE \"FROM_RESULT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TEXT\" TEXT,"
                + "\"LANGUAGE_CODE\" TEXT,\"STAR_COLOR\" INTEGER NOT NULL ,\"LIST_POSITION\" INTEGER)");
        old.execSQL("CREATE TABLE \"TO_RESULT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TEXT\" TEXT,"
                + "\"LANGUAGE_CODE\" TEXT,\"FROM_ID\" INTEGER,\"TRANSLATION_ORDER\" INTEGER NOT NULL )");
        old.execSQL("INSERT INTO FROM_RESULT (TEXT, LANGUAGE_CODE, STAR_COLOR, LIST_POSITION) VALUES (?, ?, ?, ?)",
                new Object[]{"gracias", "es", -1, 0});
        // FROM_ID 1 points at the FROM_RESULT row above, which AUTOINCREMENT numbers 1 in an empty
        // table.
        old.execSQL("INSERT INTO TO_RESULT (TEXT, LANGUAGE_CODE, FROM_ID, TRANSLATION_ORDER) VALUES (?, ?, ?, ?)",
                new Object[]{"thank you", "en", 1, 0});
        // Stamping version 1 and closing the handle lets DatabaseManager open the file itself, see
        // an older version and run its upgrade.
        old.setVersion(1);
        old.close();

        DatabaseManager.init(context);
        DatabaseManager manager = DatabaseManager.getInstance();

        // isUpdate() is true only because the file it opened had the older version.
        assertTrue(manager.isUpdate());
        List<FromResult> all = manager.getAllTranslations(context);
        assertEquals(1, all.size());
        // The migrated row gets an empty string in the new language-name field, not null.
        assertEquals("", all.get(0).getLanguageName());
        assertEquals("thank you", all.get(0).getTranslationResultByOrder(0).getText());
        // After the migration, the pair "gracias"/"thanks" is not reported as a most-searched
        // phrase.
        assertFalse(manager.checkMostSearches("es", "en", "gracias", "thanks"));
    }

    /** Lets the phrase download finish and post its result to the main thread. */
    private void waitForMostSearches(int expected) throws Exception {
        // The second argument is a limit in seconds. The boolean result is ignored here, so a
        // timeout only shows up when the caller's assertions fail.
        waitFor(() -> DatabaseManager.getInstance().getAllSearches().size() >= expected, 10);
    }
}
