/*
 * OnInitListener reports, as one boolean, whether the engine started.
 */
package com.sellevex.sound.tts;

/**
 * Callbacks of a text-to-speech engine.
 */
public interface Tts {

    interface OnInitListener {
        void onInit(boolean success);
    }
}
