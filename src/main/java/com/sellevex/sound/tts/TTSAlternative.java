/*
 * Contract for a fallback synthesizer. It writes the speech of a text in the given language into
 * the given file and reports the outcome through FileCallBack.
 */
package com.sellevex.sound.tts;

import com.zenvafen.helper.callback.FileCallBack;

import java.io.File;

/**
 * Another way to write a text's speech to a file, tried when the device engines fail.
 */
public interface TTSAlternative {

    void synthesizeToFile(File file, String languageCode, String text, FileCallBack callback);

    /**
     * Releases what the alternative holds.
     */
    void clear();
}
