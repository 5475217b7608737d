/*
 * Keeps one app-wide manager over a greenDAO database of translations (FromResult rows with their
 * ToResult children) and popular searches (MostSearchesModel rows). init must run before
 * getInstance is useful. It opens or upgrades the database through DatabaseUpgradeHelper, whose
 * migrations mark the manager as updated, then starts a background download whose JSON becomes
 * most-searches rows on the main thread. Readers re-query FromResult rows and refill each one's
 * ToResult list; reloadDatabase also caches the rows in list-position order, and insertTranslation
 * uses that cache's size to place new rows.
 */
package com.zenvafen.translateeasy.Database;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Pair;

import com.zenvafen.translateeasy.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseManager {
    private static final String LOG_TAG = "DatabaseManager";

    /**
     * Cache filled only by reloadDatabase: each pair holds an index in descending list-position
     * order and the loaded FromResult. Its size gives the list position of the next inserted
     * translation.
     */
    private ArrayList<Pair<Long, FromResult>> translations = new ArrayList<>();

    private static DatabaseManager instance;
    private DatabaseUpgradeHelper helper;
    private DaoSession daoSession;
    /**
     * Set to true whenever a migration object is built, which happens only inside onUpgrade, so it
     * stays false when no upgrade runs.
     */
    private boolean update = false;
    private DatabaseManager(Context context) {
        // getWritableDb opens the database and runs onUpgrade if the stored version is older, so
        // migrations may call setUpdate on this object before the constructor finishes.
        helper = new DatabaseUpgradeHelper(context, "translation-db", this);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        // The download runs off the main thread and its result is handled later on the main
        // thread, so rows from it appear only after the constructor has returned.
        new JsonTask(context).execute("https://translate-api.example/api/auth/get-translate");
    }

    /**
     * Each call builds a new manager, reopening the database and starting another download;
     * getInstance returns null until the first call.
     */
    public static void init(Context context) {
        instance = new DatabaseManager(context);
    }
    public static DatabaseManager getInstance() {
        return instance;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Inserts one row with the four values, then rebuilds the translations cache; the download
     * handler calls it once per new pair.
     */
    private void insertMostSearches(String LanguageSource,String LanguageTarget,String WordSource,String WordTarget) {
        MostSearchesModel model = new MostSearchesModel();
        model.setLanguageSource(LanguageSource);
        model.setLanguageTarget(LanguageTarget);
        model.setWordSource(WordSource);
        model.setWordTarget(WordTarget);
        daoSession.getMostSearchesModelDao().insert(model);
        reloadDatabase();
    }
    /**
     * Returns true when at least one row matches language source, language target, word source and
     * word target exactly; the download handler uses it to avoid storing the same pair twice.
     */
    public Boolean checkMostSearches(String LanguageSource,String LanguageTarget,String WordSource,String WordTarget) {
        List<MostSearchesModel> mostSearchesModels = daoSession.getMostSearchesModelDao().queryBuilder().orderDesc(MostSearchesModelDao.Properties.Id).where(MostSearchesModelDao.Properties.LanguageSource.eq(LanguageSource),MostSearchesModelDao.Properties.LanguageTarget.eq(LanguageTarget),MostSearchesModelDao.Properties.WordTarget.eq(WordTarget),MostSearchesModelDao.Properties.WordSource.eq(WordSource)).list();
        if (!mostSearchesModels.isEmpty()) {
            if (mostSearchesModels.size() > 0) {
                return true;
            }else{
                return false;
            }
        }else{
                return false;
            }
    }
    /**
     * Matches on both languages and the source word only, so it returns every stored target for
     * that word, newest id first.
     */
    public List<MostSearchesModel> getAllSearchesByLanguages(String LanguageSource,String LanguageTarget,String WordSource) {
        return daoSession.getMostSearchesModelDao().queryBuilder().orderDesc(MostSearchesModelDao.Properties.Id).where(MostSearchesModelDao.Properties.LanguageSource.eq(LanguageSource),MostSearchesModelDao.Properties.LanguageTarget.eq(LanguageTarget),MostSearchesModelDao.Properties.WordSource.eq(WordSource)).list();
    }
    public List<MostSearchesModel> getAllSearches() {
        return daoSession.getMostSearchesModelDao().queryBuilder().orderDesc(MostSearchesModelDao.Properties.Id).list();
    }
    /**
     * Loads every translation newest id first and rebuilds each one's ToResult list from its child
     * rows, ordered by id.
     */
    public List<FromResult> getAllTranslations(Context context) {
        List<FromResult> fromResults = daoSession.getFromResultDao().queryBuilder().orderDesc(FromResultDao.Properties.Id).list();

        for (int i = 0; i != fromResults.size(); i++) {
            FromResult fromResult = fromResults.get(i);

            // The list is cleared first because a query can hand back an object already held in
            // the identity scope, and refilling without clearing would append its children again.
            fromResult.getToResultList().clear();

            // Normalises the star colour on the loaded object only; nothing here writes it back.
            // -1 and the favorite_yellow resource colour stay as they are, the literal -6381922
            // becomes -1, and any other value becomes favorite_yellow, so a stored 12345 comes
            // back as yellow.
            int starColor = fromResult.getStarColor();
            if (starColor == -6381922 || starColor == -1 || starColor == context.getResources().getColor(R.color.favorite_yellow)) {
                if (starColor != context.getResources().getColor(R.color.favorite_yellow)) {
                    fromResult.setStarColor(-1);
                }
            } else {
                fromResult.setStarColor(context.getResources().getColor(R.color.favorite_yellow));
            }

            List<ToResult> translationResults = daoSession.getToResultDao().queryBuilder().orderAsc(ToResultDao.Properties.Id).where(ToResultDao.Properties.FromId.eq(fromResult.getId())).list();

            for (int j = 0; j != translationResults.size(); j++) {
                fromResult.addToResult(translationResults.get(j));
            }
        }

        return fromResults;
    }
    /**
     * Keeps only rows whose star colour equals the favorite_yellow resource exactly, and loads
     * children only for those rows; unlike getAllTranslations it does not normalise other colours.
     */
    public List<FromResult> getFavoritesTranslations(Context context) {
        List<FromResult> fromResults = daoSession.getFromResultDao().queryBuilder().orderDesc(FromResultDao.Properties.Id).list();

        List<FromResult> favoriteFromResults = new ArrayList<>();
        for (int i = 0; i != fromResults.size(); i++) {
            FromResult fromResult = fromResults.get(i);
            if (fromResult.getStarColor() == context.getResources().getColor(R.color.favorite_yellow)) {
                fromResult.getToResultList().clear();
                List<ToResult> translationResults = daoSession.getToResultDao().queryBuilder().orderAsc(ToResultDao.Properties.Id).where(ToResultDao.Properties.FromId.eq(fromResult.getId())).list();

                for (int j = 0; j != translationResults.size(); j++) {
                    fromResult.addToResult(translationResults.get(j));
                }
                favoriteFromResults.add(fromResult);
            }
        }
        return favoriteFromResults;
    }
    /**
     * Matches case-insensitively: the keyword and both texts are lower-cased. A row is kept when
     * the keyword is a substring of its own text or of the text of its translation at order 0, so
     * "Cat" keeps a row whose text is "Big cat".
     */
    public List<FromResult> getTranslationByKeyword(Context context, boolean onlyFavorite, String keyword_org) {
        String keyword = keyword_org.toLowerCase();
        List<FromResult> fromResultList = onlyFavorite ? getFavoritesTranslations(context) : getAllTranslations(context);
        List<FromResult> filteredTranslation = new ArrayList<>();
        for (int j = 0; j != fromResultList.size(); j++) {
            FromResult fromResult = fromResultList.get(j);
            ToResult toResult = fromResult.getTranslationResultByOrder(0);

            String fromText = fromResult.getText().toLowerCase();
            String toText = toResult.getText().toLowerCase();
            if (fromText.contains(keyword) || toText.contains(keyword)) {
                filteredTranslation.add(fromResult);
            }
        }
        Log.d("search", keyword + ": " + filteredTranslation.size());
        return filteredTranslation;
    }

    /**
     * Rebuilds the cache from scratch. Rows come highest list position first, and each row's
     * children are reloaded ordered by TranslationOrder rather than by id. The index stored in
     * each pair is the row's place in that order, so positions 2, 1 and 0 give the pairs (0, pos
     * 2), (1, pos 1) and (2, pos 0).
     */
    public void reloadDatabase() {
        translations.clear();

        Log.d(LOG_TAG, "reload database");
        List<FromResult> fromResults = daoSession.getFromResultDao().queryBuilder().orderDesc(FromResultDao.Properties.ListPosition).list();
        ToResultDao toResultDao = daoSession.getToResultDao();

        for (int i = 0; i != fromResults.size(); i++) {
            FromResult fromResult = fromResults.get(i);

            fromResult.getToResultList().clear();

            List<ToResult> translationResults = toResultDao.queryBuilder().orderAsc(ToResultDao.Properties.TranslationOrder).where(ToResultDao.Properties.FromId.eq(fromResult.getId())).list();

            for (int j = 0; j != translationResults.size(); j++) {
                fromResult.addToResult(translationResults.get(j));
            }

            translations.add(new Pair<>((long) i, fromResult));
        }
    }

    /**
     * The new row takes the current cache size as its list position, so it sorts first in the next
     * reload; with three cached rows it gets position 3. The star colour is reset to -1 before
     * saving, and the reload at the end brings the cache up to date for the next insert.
     */
    public void insertTranslation(FromResult fromResult) {
        Long listPosition = (long)translations.size();
        fromResult.setStarColor(-1);
        fromResult.setListPosition(listPosition);

        // The insert writes the generated row id back into fromResult, so it must come before the
        // children copy that id into their FromId.
        daoSession.getFromResultDao().insert(fromResult);

        ToResultDao toResultDao = daoSession.getToResultDao();
        List<ToResult> results = fromResult.getToResultList();
        for (int i = 0; i != results.size(); i++) {
            ToResult toResult = results.get(i);
            toResult.setFromId(fromResult.getId());

            toResultDao.insert(toResult);
        }

        reloadDatabase();
    }
    /**
     * Deletes only the children held in the object's current ToResult list, then the parent row.
     */
    public void deleteTranslationResults(FromResult fromResult) {
        List<ToResult> results = fromResult.getToResultList();
        for (int i = 0; i != results.size(); i++) {
            ToResult toResult = results.get(i);

            daoSession.getToResultDao().delete(toResult);
        }

        daoSession.getFromResultDao().delete(fromResult);
    }

    /**
     * Logs the row's key fields, then writes all its columns back by primary key.
     */
    public void updateFromResult(FromResult fromResult) {
        Log.d(LOG_TAG, String.format("update from: %d, listPosition: %d, lang: %s, text: %s, color: %d", fromResult.getId(), fromResult.getListPosition(), fromResult.getLanguageCode(), fromResult.getText(), fromResult.getStarColor()));
        daoSession.getFromResultDao().update(fromResult);
    }

    /**
     * Removes every translation and child row; most-searches rows and the in-memory cache are
     * untouched.
     */
    public void clear() {
        daoSession.getFromResultDao().deleteAll();
        daoSession.getToResultDao().deleteAll();
    }

    /**
     * Open helper that upgrades an existing database one step at a time through the migrations
     * below; the manager reference lets each migration mark the manager as updated.
     */
    public static class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {
        Context context;
        DatabaseManager databaseManager;

        public DatabaseUpgradeHelper(Context context, String name, DatabaseManager databaseManager) {
            super(context, name);
            this.context = context;
            this.databaseManager = databaseManager;
        }
        private static class MigrationV2 implements Migration {
            Context context;
            DatabaseManager databaseManager;

            public MigrationV2(Context context, DatabaseManager databaseManager) {
                this.context = context;
                this.databaseManager = databaseManager;
                // Building the migration marks the manager as updated, before and whether or not
                // it actually runs.
                this.databaseManager.setUpdate(true);
            }

            @Override
            public Integer getVersion() {
                return 2;
            }

            @Override
            public void runMigration(Database database) {
                // Created without IF NOT EXISTS, so this step expects the table to be absent in a
                // version 1 database.
                MostSearchesModelDao.createTable(database, false);
            }
        }
        private static class MigrationV3 implements Migration {
            Context context;
            DatabaseManager databaseManager;

            public MigrationV3(Context context, DatabaseManager databaseManager) {
                this.context = context;
                this.databaseManager = databaseManager;
                this.databaseManager.setUpdate(true);
            }

            @Override
            public Integer getVersion() {
                return 3;
            }

            @Override
            public void runMigration(Database database) {
                // Adds a LANGUAGE_NAME TEXT column to both FROM_RESULT and TO_RESULT, each with a
                // declared default for existing rows.
                database.execSQL("ALTER TABLE \"FROM_RESULT\" ADD COLUMN LANGUAGE_NAME TEXT DEFAULT \"\"");
                database.execSQL("ALTER TABLE \"TO_RESULT\" ADD COLUMN LANGUAGE_NAME TEXT DEFAULT \"\"");
            }
        }
        /**
         * Sorting by ascending version makes the steps apply in order, however they are added to
         * the list.
         */
        private List<Migration> getMigrations() {
            List<Migration> migrations = new ArrayList<>();
            migrations.add(new MigrationV2(context, databaseManager));
            migrations.add(new MigrationV3(context, databaseManager));
            Collections.sort(migrations, (migration1, migration2) -> migration1.getVersion().compareTo(migration2.getVersion()));
            return migrations;
        }

        /**
         * Runs every migration whose version is above oldVersion, in ascending order; only
         * oldVersion decides which steps run. From version 1 both steps run; from version 2 only
         * the version 3 step runs.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            for (Migration migration : getMigrations()) {
                if (oldVersion < migration.getVersion()) {
                    migration.runMigration(db);
                }
            }
        }

        /**
         * One schema step: the version it brings the database to and the work that gets it there.
         */
        private interface Migration {
            Integer getVersion();

            void runMigration(Database db);
        }
    }
    /**
     * Downloads a text document in the background and turns its JSON into most-searches rows on
     * the main thread; as an inner class it writes through the enclosing manager.
     */
    private class JsonTask extends AsyncTask<String, String, String> {
        private Context mContext;
        public JsonTask(Context mContext) {
            this.mContext = mContext;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Reads the response body line by line, adds a newline after each line, and returns the
         * whole text. It returns null if the URL is malformed or any read fails; the finally block
         * closes the connection and the reader in either case.
         */
        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line+"\n");
                    Log.i("Response: ", "> " + line);

                }
                return buffer.toString();


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
        /**
         * Expects an object whose "table_translate" member maps keys to arrays of objects carrying
         * "source_text" and "target_text". The languages come from the second and third
         * underscore-separated parts of the key, so "t_en_de" gives source "en" and target "de".
         * Each pair not already stored is inserted, and each insert also rebuilds the translations
         * cache. A JSON error stops processing at that point, and rows inserted before it remain.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null result means the download failed, so nothing is parsed.
            if (result != null) {
                JSONObject object = null;
                try {
                    object = new JSONObject(result).getJSONObject("table_translate");
                    if (object != null) {
                        JSONArray names = object.names();
                        if (names != null) {
                            for (int i = 0; i < names.length(); i++) {
                                JSONArray languages = object.getJSONArray(names.get(i).toString());
                                for (int j = 0; j < languages.length(); j ++) {
                                    JSONObject insideObject = languages.getJSONObject(j);
                                    String LanguageSource = names.get(i).toString().split("_")[1];
                                    String WordSource = insideObject.get("source_text").toString();
                                    String LanguageTarget = names.get(i).toString().split("_")[2];
                                    String WordTarget = insideObject.get("target_text").toString();
                                    if (!checkMostSearches(LanguageSource,LanguageTarget,WordSource,WordTarget)) {
                                        insertMostSearches(LanguageSource, LanguageTarget, WordSource, WordTarget);
                                    }
                                }


                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
