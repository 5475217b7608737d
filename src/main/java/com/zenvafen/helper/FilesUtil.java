/*
 * Moves audio and document files between content URIs, app storage and MP3 form. Recorded PCM
 * bytes flow through createWavFileRx, which puts a WAV header in front of them via SoundUtils, and
 * then into convertToMp3Rx, which hands the WAV path and an output path to Mp3Helper and deletes
 * the WAV afterwards. The Rx methods do their work only when subscribed, on the subscribing
 * thread. convertWavToMp3 works synchronously and reports back through callbacks posted to the
 * main thread. The remaining methods build file names and paths, list MediaStore entries by MIME
 * type, and copy or move files.
 */
package com.zenvafen.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.android.gms.common.util.ArrayUtils;
import com.sellevex.sound.converter.mp3.Mp3Helper;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import timber.log.Timber;

public class FilesUtil {

    public static final String DIR_VOICE_TO_VOICE = "voice_to_voice";
    public static final String DIR_SOUNDS = "sounds";

    public static final String MP3 = ".mp3";
    public static final String WAV = ".wav";

    /**
     * Copies the content behind uri into the cache directory under filename in 8 KB chunks,
     * overwriting any earlier file of that name. The result is a Uri parsed from the plain
     * absolute path, so it carries no file scheme. Copy and open errors are only printed, and the
     * path Uri is still returned.
     */
    public static Uri contentToFile(Uri uri, String filename, Context context) throws IOException {

        File file = new File(context.getCacheDir(), filename);

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            OutputStream outputStream = new FileOutputStream(file);
            try {

                byte[] buffer = new byte[8*1024];
                int read = 0;

                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                outputStream.close();
                inputStream.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return Uri.parse(file.getAbsolutePath());
    }

    /**
     * Uses the fixed name "temp", so each call overwrites the previous copy.
     */
    public static Uri contentToFile(Uri uri, Context context) throws IOException {
        return contentToFile(uri, "temp", context);
    }

    /**
     * Maps the extension in type to a MIME type, for example "pdf" to "application/pdf". It then
     * collects the DATA path column of every external-volume MediaStore row with that MIME type.
     * When the query yields no rows, the list comes back empty.
     */
    public static ArrayList<File> getDocumentsFromInternal(String type, Context context) {

        ArrayList<File> doccuments = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        Cursor cursor = contentResolver.query(uri, null, "mime_type=?", new String[] {mimeType}, null);

        if(cursor != null && cursor.moveToFirst()) {
            String path;
            int pathColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            do {
                path = cursor.getString(pathColumnIndex);
                doccuments.add(new File(path));
            } while (cursor.moveToNext());

            cursor.close();
        }
        return doccuments;
    }

    public static String getFileName(Long filename, String lang, boolean isWav) {
        return getFileName(String.valueOf(filename), lang, isWav);
    }

    /**
     * Builds the name as filename, underscore, lang and then .wav or .mp3; for example "1234",
     * "es", false gives "1234_es.mp3".
     */
    public static String getFileName(String filename, String lang, boolean isWav) {
        return filename + "_" + lang + (isWav ? WAV : MP3);
    }

    /**
     * Resolves filename inside the app-specific external directory for dir, such as DIR_SOUNDS, by
     * joining their string forms.
     */
    public static File getFile(Context context, String dir, String filename){
        String path = context.getExternalFilesDir(dir)
                + File.separator + filename;
        return new File(path);
    }

    /**
     * Copies and then deletes inputFile. Returns true only when the copy finished without an
     * IOException and the delete succeeded. On an IOException it returns false, and the original
     * is not deleted.
     */
    public static boolean moveFile(File inputFile, File outputFile) {

        InputStream in = null;
        OutputStream out = null;
        try {

            in = new FileInputStream(inputFile);
            out = new FileOutputStream(outputFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();

            // delete the original file
            return inputFile.delete();

        }

        catch (IOException e) {
            Log.e("moveFile", "Error al mover el fichero", e);
        }
        return false;
    }

    /**
     * rawToWave takes channels before sampleRate, so the arguments are reordered here.
     */
    private static void createWavFile(File file, byte[] rawData, int sampleRate, int channels, int bpp) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }

        SoundUtils.rawToWave(file, rawData, channels, sampleRate, bpp);
    }

    /**
     * Emits the same File once the header and samples are written, or emits the IOException.
     */
    public static Single<File> createWavFileRx(File file, byte[] rawData, int sampleRate, int channels, int bpp) {
       return Single.create((emitter)-> {
           try {
               createWavFile(file, rawData, sampleRate, channels, bpp);
               emitter.onSuccess(file);
           }catch (IOException ioexception) {
               emitter.onError(ioexception);
           }
       });
    }

    public static Single<File> convertWavToMp3Rx(File wavFile) {
        return convertToMp3Rx(wavFile, new String[]{
                "--preset",
                "standard",
                "-q", "0",
                "-m", "m"});
    }

    /**
     * Chains WAV writing and MP3 conversion. convertToMp3Rx deletes the WAV written to fileToSave,
     * so on success only the .mp3 sibling remains.
     */
    public static Single<File> convertPcmToMp3Rx(File fileToSave, byte[] rawData, int sampleRate, int channels, int bpp) {
        return createWavFileRx(fileToSave, rawData, sampleRate, channels, bpp).flatMap((file)-> FilesUtil.convertWavToMp3Rx(fileToSave));
    }

    public static Single<File> convertToMp3Rx(File file, String[] comands) {
        return Single.create((emitter)-> {
            // Takes the text after the last dot and replaces it with "mp3", so "/cache/rec.wav"
            // gives "/cache/rec.mp3". String.replace swaps every occurrence of that text in the
            // path, not only the suffix.
            String[] wavPathArray = file.getPath().split("\\.");

            String mp3Path = file.getPath().replace(wavPathArray[wavPathArray.length-1], "mp3");
            File mp3File = new File(mp3Path);

            // The caller's options come first, followed by the input and output paths.
            String[] args = ArrayUtils.concat(comands, new String[]{
                    file.getAbsolutePath(),
                    mp3File.getAbsolutePath()
            });

            try {
                Mp3Helper helper = new Mp3Helper();
                int returnCode = helper.run(args);

                //Eliminamos el wav de memoria
                if(file.delete()) {
                    Timber.i("Se elimino el archivo temporal");
                }

                // The input file is already deleted at this point, whatever the outcome. A return
                // code of 0 counts as success; any other code is reported in the error message.
                if (returnCode == 0) {
                    emitter.onSuccess(mp3File);
                } else {
                    emitter.onError(new Exception("Conversi\u00f3n MP3 error '" + returnCode + "'"));
                }
            }catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Blocking counterpart of convertWavToMp3Rx that runs the conversion on the calling thread.
     * Its options differ from the Rx version only in the value after "-m". Results are posted
     * through a main-Looper Handler, so the callbacks run on the main thread.
     */
    public static void convertWavToMp3(File wavFile, SuccessConversionCallback successCallback, FailureConversionCallback failCallback) {
        String[] wavPathArray = wavFile.getPath().split("\\.");

        String mp3Path = wavFile.getPath().replace(wavPathArray[wavPathArray.length-1], "mp3");
        File mp3File = new File(mp3Path);

        String[] args = new String[]{
                "--preset",
                "standard",
                "-q", "0",
                "-m", "s",
                wavFile.getAbsolutePath(),
                mp3File.getAbsolutePath()
        };

        try {
            Mp3Helper helper = new Mp3Helper();
            int returnCode = helper.run(args);

            //Eliminamos el wav de memoria
            if(wavFile.delete()) {
                Timber.i("Se elimino el archivo temporal WAV");
            }

            if (returnCode == 0) {
                new Handler(Looper.getMainLooper()).post(()-> successCallback.onSuccess(mp3File));
            } else {
                // Throwing sends a nonzero code into the catch, so both failure paths share the
                // cleanup and the failure callback.
                throw new Exception("Conversi\u00f3n MP error '" + returnCode + "'");
            }
        } catch (Exception e) {

            // The WAV may already be gone from the delete above; delete then returns false and
            // nothing is logged.
            if(wavFile.delete()) {
                Timber.w("Se elimino el archivo temporal WAV sin haber creado el MP3");
            }

            new Handler(Looper.getMainLooper()).post(()-> failCallback.onFailure(e));
        }
    }

    public interface SuccessConversionCallback {
        void onSuccess(File file);
    }

    public interface FailureConversionCallback {
        void onFailure(Throwable throwable);
    }
}
