/*
 * Points DatabaseHelper at the file for a language pair and makes sure that file is present with
 * the expected schema before returning a helper for it.
 */
package com.dorbeno.learn.helpers;

import android.content.Context;

import com.dorbeno.learn.model.Language;
import com.dorbeno.learn.utils.AppUtils;

import java.io.IOException;
import java.util.Locale;

public class LaunchDBHelper {

    /**
     * Two names fill the two slots, so en and es give db_enToes.db.
     */
    private static final String FORMAT_DB_NAME = "db_%sTo%s.db";

    public static DatabaseHelper launchDB(Context context, Language language, Language targetLanguage) throws IOException {

        DatabaseHelper myDBHelper = new DatabaseHelper(context);
        // This changes the static name, so each DatabaseHelper opened afterwards uses this pair's
        // file.
        myDBHelper.setDBName(formatDBName(language.getName(), targetLanguage.getName()));

        // Copy the bundled database when it is missing or has an outdated schema
        boolean dbExist = context.getDatabasePath(DatabaseHelper.DBNAME).exists();
        // Short-circuit: premiumExists runs only when the file exists, so it never tries to open a
        // missing file.
        if (!dbExist || !myDBHelper.premiumExists()) {
            myDBHelper.getReadableDatabase();
            AppUtils.copyDatabase(context);
        }

        return myDBHelper;
    }


    private static String formatDBName(String fromLang, String toLang) {
        // Locale.ROOT keeps the result independent of the device locale.
        return String.format(Locale.ROOT, FORMAT_DB_NAME, fromLang, toLang);
    }
}
