/*
 * Reads and writes an existing SQLite file of categories, phrases, words and favourites. Each
 * public data method is synchronized and runs one cycle: openDatabase opens the file named by the
 * static DBNAME read-write, the query or change runs, any cursor is closed, then closeDatabase
 * runs. The SQLiteOpenHelper hooks do nothing, so the schema is whatever the file already holds.
 * Rows become entities by column position through the private cursor mappers.
 */
package com.dorbeno.learn.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorbeno.learn.entities.AppContent;
import com.dorbeno.learn.entities.Category;
import com.dorbeno.learn.entities.VAllAppContent;
import com.dorbeno.learn.entities.VAppContent;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Shared by every instance and read again on each openDatabase, so setDBName redirects later
     * opens of all helpers. The constructor passes the value current at construction to
     * SQLiteOpenHelper.
     */
    public static String DBNAME = "db.languajes.db";
    private static final int DBVERSION = 2;

    /**
     * Reused across calls. It stays non-null after closing, so openDatabase tests isOpen and not
     * only null.
     */
    private SQLiteDatabase mDatabase;
    private Context mContext;

    public void setDBName(String dbName) {
        DatabaseHelper.DBNAME = dbName;
    }

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, DBVERSION);
        this.mContext = context;
    }

    /**
     * Left empty, so no tables are created here and the file must already carry the schema.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * Also empty, so raising DBVERSION migrates nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void openDatabase() {
        // Resolves the path in the app's databases directory from the current DBNAME.
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // OPEN_READWRITE without a create flag means a missing file is not created; the open
        // throws instead.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase(){

        // A helper that never opened skips the close.
        if(mDatabase!=null) {
            mDatabase.close();
        }
    }

    /**
     * Returns true when tbl_categories can be queried for a premium column and false when that
     * query fails or no handle exists. The database is closed on every return path.
     */
    public synchronized boolean premiumExists() {
        openDatabase();

        if (mDatabase != null) {
            // The query fails when the installed database has no "premium" column
            try {
                // Only whether the query runs matters; no rows are read.
                mDatabase.query("tbl_categories",
                        new String[] {"premium"}, null, null, null, null, "name");
            } catch (SQLiteException e) {
                closeDatabase();
                return false;
            }
        } else {
            closeDatabase();
            return false;
        }

        closeDatabase();
        return true;
    }

    /**
     * Returns categories ordered by name, leaving out any row named Aa; an empty table gives an
     * empty list.
     */
    public synchronized ArrayList<Category> getAllCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        openDatabase();
        // The column order in Category.allColumns must match the positions cursorCategory reads.
        Cursor cursor = mDatabase.query("tbl_categories", Category.allColumns,
                null,  null, null, null, "name");
        try {
            while(cursor.moveToNext()) {
                Category cat = cursorCategory(cursor);
                Log.w("phrasebookapp from DB ", cat.getName() + "");
            if(!cat.getName().equals("Aa")) {
                categories.add(cat);
            }}
        } finally {
            cursor.close();
        }

        closeDatabase();
        return categories;
    }

    /**
     * Returns the first category with the given _id, or null when none matches.
     */
    public synchronized Category getCategoryById(long id) {
        Category category = null;
        openDatabase();
        Cursor cursor = mDatabase.query("tbl_categories", Category.allColumns,
                "_id=" + id,  null, null, null, "name");
        try {
            if(cursor.moveToNext()) {
                category = cursorCategory(cursor);
            }
        } finally {
            cursor.close();
        }

        closeDatabase();
        return category;
    }

    /**
     * Reads the v_phrases_words view, ordered by _id, into seven-column VAllAppContent rows.
     */
    public synchronized ArrayList<VAllAppContent> getAllVAllAppContent() {
        ArrayList<VAllAppContent> fullSentences = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.query("v_phrases_words", VAllAppContent.appContentColumns,null,
                null, null, null, "_id");
        try {
            while(cursor.moveToNext()) {
                fullSentences.add(cursorVAllAppContent(cursor));
            }
        } finally {
            cursor.close();
        }
        closeDatabase();
        return fullSentences;
    }

    /**
     * Phrases of one category from the v_phrases view, sorted by native_content, as VAppContent
     * rows with a sixth column.
     */
    public synchronized ArrayList<VAppContent> getAllVSentencesByCategoryId(long categoryId) {
        Log.w("phrasebookapp", "getAllSentencesByCategoryId called");
        ArrayList<VAppContent> sentences = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.query("v_phrases", VAppContent.appContentColumns,
                "id_category=" + categoryId,  null, null, null, "native_content");
        try {
            while(cursor.moveToNext()) {
                sentences.add(cursorVAppContent(cursor));
            }
        } finally {
            cursor.close();
        }
        closeDatabase();
        return sentences;
    }

    /**
     * Same filter and order as getAllVSentencesByCategoryId, but reads tbl_phrases into
     * five-column AppContent rows.
     */
    public synchronized ArrayList<AppContent> getAllSentencesByCategoryId(long categoryId) {
        Log.w("phrasebookapp", "getAllSentencesByCategoryId called");
        ArrayList<AppContent> sentences = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.query("tbl_phrases", AppContent.appContentColumns,
                "id_category=" + categoryId,  null, null, null, "native_content");
        try {
            while(cursor.moveToNext()) {
                AppContent content = cursorAppContent(cursor);
                Log.w("phrasebookapp from DB ", content.getTargetContent() + "");
                sentences.add(content);
            }
        } finally {
            cursor.close();
        }
        closeDatabase();
        return sentences;
    }

    /**
     * Word counterpart of getAllVSentencesByCategoryId, reading the v_words view.
     */
    public synchronized ArrayList<VAppContent> getAllVWordsByCategoryId(long categoryId) {
        Log.w("phrasebookapp", "getAllWordsByCategoryId called");
        ArrayList<VAppContent> words = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.query("v_words", VAppContent.appContentColumns,
                "id_category=" + categoryId, null, null, null, "native_content");
        try {
            while(cursor.moveToNext()) {
                words.add(cursorVAppContent(cursor));
            }
        } finally {
            cursor.close();
        }
        closeDatabase();
        return words;
    }

    /**
     * Word counterpart of getAllSentencesByCategoryId, reading tbl_words.
     */
    public synchronized ArrayList<AppContent> getAllWordsByCategoryId(long categoryId) {
        Log.w("phrasebookapp", "getAllWordsByCategoryId called");
        ArrayList<AppContent> words = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.query("tbl_words", AppContent.appContentColumns,
                "id_category=" + categoryId, null, null, null, "native_content");
        try {
            while(cursor.moveToNext()) {
                words.add(cursorAppContent(cursor));
            }
        } finally {
            cursor.close();
        }
        closeDatabase();
        return words;
    }

    /**
     * Reads whichever favourites table is named. Grouping by native_content and target_content
     * returns each pair once, and rows are ordered by native_content.
     */
    public synchronized ArrayList<AppContent> getAllFavoritesContent(String tablename) {
        Log.w("getAllFavoritesContent", "getAllFavoritesContent Called");
        ArrayList<AppContent> favorites = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.query(tablename, AppContent.appContentColumns,
                null,
                null,
                "native_content,target_content",
                null, "native_content");
        try {
            while(cursor.moveToNext()) {
                favorites.add(cursorAppContent(cursor));
            }
        } finally {
            cursor.close();
        }
        closeDatabase();
        return favorites;
    }

    public synchronized int deleteAll(String tableName) {
        openDatabase();
        // The where clause 1 matches every row, and passing it in place of null makes delete
        // return the number of rows removed.
        int result  = mDatabase.delete(tableName, "1", null);
        closeDatabase();
        return  result;
    }

    public synchronized int deleteFavoriteContent(String tableName, long id) {
        openDatabase();
        // Returns 0 when no row has that id, which switchFavourite reads as no change.
        int result  = mDatabase.delete(tableName, "_id=" + id, null);
        closeDatabase();
        return result;
    }

    /**
     * Stores the content's own _id, both texts and the category; background and favourite values
     * are not written. Returns the new row id, or -1 when the insert fails.
     */
    public synchronized long addFavoritesContent(VAppContent content, String tableName) {
        Log.d("phrasebookapp T class", "Favorites CONTENT");
        ContentValues values = new ContentValues();
        values.put("_id", content.getId());
        values.put("native_content", content.getNativeContent());
        values.put("target_content", content.getTargetContent());
        values.put("id_category", content.getIdCategory());

        openDatabase();
        long result = mDatabase.insert(tableName, null, values);
        closeDatabase();
        return result;
    }

    /**
     * Same columns and return value as addFavoritesContent, for VAllAppContent rows.
     */
    public synchronized long addVAllAppContentToFavorites(VAllAppContent content, String tableName) {
        Log.d("DEV T class", "im hhere Favorites CONTENT");
        ContentValues values = new ContentValues();
        values.put("_id", content.getId());
        values.put("native_content", content.getNativeContent());
        values.put("target_content", content.getTargetContent());
        values.put("id_category", content.getIdCategory());

        openDatabase();
        long result = mDatabase.insert(tableName, null, values);
        closeDatabase();
        return result;
    }

    /**
     * Maps by position: the id, three strings, then an int.
     */
    private Category cursorCategory(Cursor cursor) {
        return new Category(cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getInt(4));
    }

    /**
     * Positions 0 to 4 hold the id, the native text, the target text, the category id and one more
     * string.
     */
    private AppContent cursorAppContent(Cursor cursor) {
        return new AppContent(cursor.getLong(0),
                cursor.getString(1), cursor.getString(2),
                cursor.getLong(3), cursor.getString(4));
    }

    /**
     * Like cursorAppContent plus a sixth string at position 5, for the view queries.
     */
    private VAppContent cursorVAppContent(Cursor cursor) {
        return new VAppContent(cursor.getLong(0),
                cursor.getString(1), cursor.getString(2),
                cursor.getLong(3), cursor.getString(4),
                cursor.getString(5));
    }

    /**
     * Reads seven columns, for rows of v_phrases_words.
     */
    private VAllAppContent cursorVAllAppContent(Cursor cursor) {
        return new VAllAppContent(cursor.getLong(0),
                cursor.getString(1), cursor.getString(2),
                cursor.getLong(3), cursor.getString(4),
                cursor.getString(5), cursor.getString(6));
    }
}
