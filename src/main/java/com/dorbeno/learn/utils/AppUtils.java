/*
 * Holds placeholder tokens and two static helpers. One fills a text resource template with an
 * entry's content and sends it to any activity that accepts plain-text ACTION_SEND. The other
 * copies the bundled database asset over the app's database file.
 */
package com.dorbeno.learn.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorbeno.learn.R;
import com.dorbeno.learn.entities.VAppContent;
import com.dorbeno.learn.helpers.DatabaseHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUtils {
    public static final String WORD_CODE = "W";
    public static final String PHRASE_CODE = "P";
    public static final String WORD = "word";
    public static final String PHRASE = "phrase";
    public static final String PACKAGE_NAME_HOLDER = "__PACKAGE_NAME__";
    public static final String APP_NAME_HOLDER = "__APP_NAME__";
    public static final String TYPE_CONTENT_HOLDER = "__TYPE_CONTENT__";
    public static final String NATIVE_CONTENT_HOLDER = "__NATIVE_CONTENT__";
    public static final String TARGET_CONTENT_HOLDER = "__TARGET_CONTENT__";

    /**
     * Share custom content.
     *
     * @param c : the application context.
     * @param v : the model content to share.
     * @param type : the content type code.
     */
    public static void shareCustomContent(Context c, VAppContent v, String type) {
        String textToShare = c.getString(R.string.share_app_content);
        Intent intentBuild = new Intent();
        intentBuild.setAction(Intent.ACTION_SEND);
        // Type "W" puts "word" in place of the type token and any other code puts "phrase"; the
        // native text, target text, app name and package string then replace their tokens. For
        // example, "Learn the __TYPE_CONTENT__ __NATIVE_CONTENT__" with code "W" and native "casa"
        // becomes "Learn the word casa". A null type throws here.
        intentBuild.putExtra(Intent.EXTRA_TEXT, (type.equals(WORD_CODE) ?
                textToShare.replace(TYPE_CONTENT_HOLDER, WORD) :
                textToShare.replace(TYPE_CONTENT_HOLDER, PHRASE))
                .replace(NATIVE_CONTENT_HOLDER, v.getNativeContent())
                .replace(TARGET_CONTENT_HOLDER, v.getTargetContent())
                .replace(APP_NAME_HOLDER, c.getString(R.string.app_name))
                .replace(PACKAGE_NAME_HOLDER, c.getString(R.string.easy_package))
        );
        intentBuild.setType("text/plain");
        c.startActivity(intentBuild);
    }

    /**
     * Overwrites the file at the database path with the asset of the same name; failures to open,
     * read or write propagate as IOException.
     */
    public static void copyDatabase(Context context) throws IOException {
        String outFileName = context.getDatabasePath(DatabaseHelper.DBNAME)
                .getPath();
        Log.d("LaunchDBHelper", "Ruta de la base de datos: " + outFileName);
        InputStream inputStream = null;

        OutputStream outputStream = null;

        try {
            inputStream = context.getAssets().open(DatabaseHelper.DBNAME);

            // Abrimos el fichero de salida con el nombre de base de datos
            outputStream = new FileOutputStream(outFileName);

            // Transferir bytes del inputFile al outputFile
            byte[] buff = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which stops the loop; each pass writes
            // only the len bytes actually read, never the whole 1024-byte buffer.
            while ((len = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, len);
            }

            outputStream.flush();
        } finally {
            // Close failures are swallowed so they cannot hide an exception the copy already
            // threw; each stream is closed on its own, so a failed input close still lets the
            // output close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignorar el fallo
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Ignorar el fallo
                }
            }
        }
    }
}
