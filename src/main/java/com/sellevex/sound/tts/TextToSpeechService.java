/*
 * Contract for the speech service. Call init with an OnInitListener first, then ask for speech
 * that ends as a file under cacheDir and is reported through SpeechCallback, and call shutdown
 * when done. The speech overloads differ in how credentials arrive, as a token map or as ApisKeys,
 * and in their Microsoft flag.
 */
package com.sellevex.sound.tts;

import android.content.Context;

import com.sellevex.sound.tts.apikeys.ApisKeys;
import com.zenvafen.helper.callback.FileCallBack;

import java.util.Map;

/**
 * Turns texts into audio files, with the device engines or Microsoft's speech service.
 */
public interface TextToSpeechService {

    void init(Context context, Tts.OnInitListener onInitListener);

    void shutdown();

    void speech(Map<String, String> tokens,
                String textToSpeech,
                String locale,
                String cacheDir,
                String filenamePrefix,
                SpeechCallback speechCallback,
                boolean useMicrosoftIfFail);

    void speech(Map<String, String> tokens,
                String textToSpeech,
                String locale,
                String cacheDir,
                String filename,
                SpeechCallback speechCallback);

    void speech(ApisKeys apiKeys,
                String textToSpeech,
                String locale,
                String cacheDir,
                String filename,
                SpeechCallback speechCallback,
                boolean isEnabledLanguageMicrosoft);

    boolean isAlwaysMicrosoftLanguage(String locale);

    /**
     * Adds nothing to FileCallBack; it only gives speech callers a type name of their own.
     */
    interface SpeechCallback extends FileCallBack {
    }
}
