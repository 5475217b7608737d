/*
 * Static helpers for the text-to-speech code. They list the engines installed on the device, shut
 * down an engine without throwing, and convert a WAV file to MP3 off the main thread. Rx results
 * are turned back into FileCallBack calls delivered on the main thread.
 */
package com.sellevex.sound.tts.failover;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.tts.TextToSpeech;

import com.sellevex.sound.converter.FilesSoundUtils;
import com.sellevex.sound.tts.TextToSpeechService;
import com.zenvafen.helper.callback.FileCallBack;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class TextToSpeechUtils {

    /**
     * Finds every service that answers the TTS_SERVICE intent and appends its package name to the
     * caller's list, which is not cleared first, so calling twice with the same list adds each
     * engine again. Returns the package name of the last system-flagged engine it found, or null
     * if there is none.
     */
    public static String reloadInstalledTtsEngines(final PackageManager packageManager,
                                            List<String> ttsEnginesString, List<String> excludedTTSEngines) {
        String defaultTtsEngineName = null;

        final Intent intent = new Intent("android.intent.action.TTS_SERVICE");
        final List<ResolveInfo> resolveInfoList = packageManager
                .queryIntentServices(intent, PackageManager.GET_SERVICES);

        for (final ResolveInfo resolveInfo : resolveInfoList) {
            final ServiceInfo serviceInfo = resolveInfo.serviceInfo;

            final ApplicationInfo applicationInfo = serviceInfo.applicationInfo;
            final String ttsEngine = serviceInfo.packageName;

            // Services without a package name are skipped, as are those on the excluded list, and
            // excluded engines can't become the default.
            if (serviceInfo.packageName != null) {
                if(excludedTTSEngines != null && excludedTTSEngines.
                        contains(serviceInfo.packageName))
                    continue;

                ttsEnginesString.add(serviceInfo.packageName);

                // If there is more than one system engine, the later one in the query result
                // overwrites the earlier one.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    defaultTtsEngineName = ttsEngine;
                }
            }
        }

        return defaultTtsEngineName;
    }

    public static String reloadInstalledTtsEngines(final PackageManager packageManager,
                                                   List<String> ttsEnginesString) {
        return reloadInstalledTtsEngines(packageManager, ttsEnginesString, null);
    }

    /**
     * Null is allowed, and any exception thrown by shutdown is swallowed, so the call never fails.
     */
    public static void attemptTtsShutdown(final TextToSpeech tts) {
        if (tts != null) {
            try {
                tts.shutdown();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The input WAV file is deleted whenever the conversion ends, whether it succeeds, fails or is
     * disposed. The callback gets the MP3 file or the error.
     */
    public static DisposableSingleObserver<File> convertFile(File inputFile, TextToSpeechService.SpeechCallback callback) {
        return callbackToRx(FilesSoundUtils.convertWavToMp3Rx(inputFile)
                .doFinally(inputFile::delete), callback);
    }

    /**
     * The work runs on the IO scheduler and the callback is invoked on the Android main thread.
     * Disposing the returned observer cancels the work, and then neither callback method runs.
     */
    public static DisposableSingleObserver<File> callbackToRx(Single<File> single, FileCallBack callback) {
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<File>() {
                    @Override
                    public void onSuccess(File file) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }
}
