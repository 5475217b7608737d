package com.sellevex.sound.converter;

import android.os.Handler;
import android.os.Looper;

import com.sellevex.sound.converter.mp3.Mp3Helper;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import timber.log.Timber;

/**
 * Tools to encode and manage saved audio files.
 */
public class FilesSoundUtils {

    public final static String DIR_SOUNDS = "sounds";
    public final static String WAV = ".wav";
    public final static String MP3 = ".mp3";

    /**
     * Encode a byte array receive (PCM) into a WAV format, and the result is stored into the given file.
     *
     * @param wavFile wav file to be written
     * @param data raw data to be encoded.
     * @param sampleRate frequency to be encoded.
     * @param channelNumber sound channels to be encoded.
     * @param bitsPerSample bitrate per sample to be encoded.
     */
    private static void createWavFile(File wavFile, byte[] data, int sampleRate, int channelNumber, int bitsPerSample) throws IOException {
        if (!wavFile.exists()) {
            wavFile.createNewFile();
        }
        SoundUtils.rawToWave(wavFile, data, channelNumber, sampleRate, bitsPerSample);
    }

    /**
     * Encode a byte array received (PCM) into a WAV format, and the result is stored into the given file.
     *
     * @param wavFile wav file to be written
     * @param data raw data to be encoded.
     * @param sampleRate frequency to be encoded.
     * @param channelNumber sound channels to be encoded.
     * @param bitsPerSample bitrate per sample to be encoded.
     */
    public static Single<File> createWavFileRx(File wavFile, byte[] data, int sampleRate, int channelNumber, int bitsPerSample) {
        // Runs the blocking file write when subscribed, on whatever scheduler the caller supplies.
        // Only IOException is routed to onError.
        return Single.create(emitter -> {
            try {
                createWavFile(wavFile, data, sampleRate, channelNumber, bitsPerSample);
                emitter.onSuccess(wavFile);
            } catch (IOException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Encode a WAV file received into a MP3 format, stored next to the WAV file.
     *
     * @param wavFile wav file received to be encoded.
     * @return The MP3 file once has been generated.
     */
    public static Single<File> convertWavToMp3Rx(File wavFile) {
        // Same preset and quality as convertWavToMp3, but "-m m" asks for mono output where the
        // callback variant asks for stereo "-m s".
        String[] options = new String[]{
                "--preset", "standard",
                "-q", "0",
                "-m", "m"
        };

        return convertToMp3Rx(wavFile, options);
    }

    /**
     * Encode a byte array received (PCM) into a MP3 format, going through a temporary WAV file.
     *
     * @param wavFile temporary wav file to be written.
     * @param rawData raw data to be encoded.
     * @param sampleRate frequency to be encoded.
     * @param channelNumber sound channels to be encoded.
     * @param bitsPerSample bitrate per sample to be encoded.
     */
    public static Single<File> convertPcmToMp3Rx(File wavFile, byte[] rawData, int sampleRate, int channelNumber, int bitsPerSample) {
        // The WAV step must finish before encoding starts, so the MP3 stage is chained with
        // flatMap. A write failure skips encoding entirely.
        return createWavFileRx(wavFile, rawData, sampleRate, channelNumber, bitsPerSample).flatMap(wav -> convertWavToMp3Rx(wavFile));
    }

    /**
     * Encode a wav file into a mp3 file.
     *
     * @param wavFile The wav file to be encoded.
     * @param options The options to be used in the mp3-converter
     * @return The mp3 conversion as a Rx.
     */
    public static Single<File> convertToMp3Rx(File wavFile, String[] options) {
        return Single.create(emitter -> {
            // The MP3 path comes from the text after the last dot of the WAV path. For "rec/a.wav"
            // the segments are "rec/a" and "wav", giving "rec/a.mp3".
            String[] pathParts = wavFile.getPath().split("\\.");
            String path = wavFile.getPath().substring(0, wavFile.getPath().length() - pathParts[pathParts.length - 1].length()) + "mp3";
            File mp3File = new File(path);
            // The encoder options come first, then the input and output absolute paths, as the
            // arguments are passed to Mp3Helper in this order.
            String[] params = concatAll(options, new String[]{wavFile.getAbsolutePath(), mp3File.getAbsolutePath()});

            try {
                int exitCode = new Mp3Helper().run(params);
                // The WAV is treated as temporary and is deleted once the encoder returns, whether
                // or not the conversion succeeded. A deletion failure is not reported.
                if (wavFile.delete()) {
                    Timber.i("Se elimino el archivo temporal");
                }
                // A zero result means success. Any other code is turned into an error carrying
                // that code.
                if (exitCode == 0) {
                    emitter.onSuccess(mp3File);
                } else {
                    emitter.onError(new Exception("Conversión MP3 error '" + exitCode +"'"));
                }
            } catch (Exception ex) {
                emitter.onError(ex);
            }
        });
    }


    /**
     * Encode a WAV file received into a MP3 format, stored next to the WAV file.
     *
     * @param wavFile wav file received to be encoded.
     * @param succesCallback will be invoke when we has file encoded.
     * @param throwableCallback will be invoke when we has error during encoding.
     */

    public static void convertWavToMp3(File wavFile,
                                       SuccessConversionCallback succesCallback, FailureConversionCallback throwableCallback) {

        String[] pathParts = wavFile.getPath().split("\\.");
        String path = wavFile.getPath().substring(0, wavFile.getPath().length() - pathParts[pathParts.length - 1].length()) + "mp3";
        File mp3File = new File(path);

        String[] params = new String[]{
                "--preset", "standard",
                "-q", "0",
                "-m", "s",
                wavFile.getAbsolutePath(), mp3File.getAbsolutePath()
        };
        try {
            // Runs synchronously on the calling thread. Only the callbacks are moved to the main
            // looper.
            int exitCode = new Mp3Helper().run(params);
            if (wavFile.delete()) {
                Timber.i("Se elimino el archivo temporal WAV");
            }

            if (exitCode == 0) {
                new Handler(Looper.getMainLooper()).post(() -> succesCallback.onSuccess(mp3File));
            } else {
                // Throwing here routes a nonzero result through the same catch block as encoder
                // exceptions, so both end in the failure callback.
                throw new Exception("Conversión MP error '" + exitCode + "'");
            }


        } catch (Exception ex) {
            // A second delete attempt covers exceptions thrown before the first delete ran. If the
            // file is already gone, this simply returns false.
            if (wavFile.delete()) {
                Timber.w("Se elimino el archivo temporal WAV sin haber creado el MP3");
            }
            new Handler(Looper.getMainLooper()).post(() -> throwableCallback.onFailure(ex));
        }
    }

    public interface SuccessConversionCallback {
        void onSuccess(File file);
    }

    public interface FailureConversionCallback {
        void onFailure(Throwable throwable);
    }

    /**
     * Returns a new array sized to the sum of all lengths. For lengths 6 and 2 it returns 8
     * elements, with the first array's elements at the start. The inputs are not modified.
     */
    public static <T> T[] concatAll(T[] first, T[]... rest) {
        int totalLength = first.length;
        for (T[] array : rest) {
            totalLength += array.length;
        }
        // Arrays.copyOf keeps the runtime component type of the first array, so the result can be
        // cast back to T[].
        T[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (T[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
