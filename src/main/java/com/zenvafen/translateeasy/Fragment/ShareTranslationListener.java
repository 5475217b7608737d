/*
 * Callbacks a host implements so history rows can share, copy or speak a translation. Speech
 * reports its start and end through SpeakCallback.
 */
package com.zenvafen.translateeasy.Fragment;

import android.view.View;

import com.zenvafen.translateeasy.Database.ToResult;

public interface ShareTranslationListener {
    interface SpeakCallback {
        void onStart();

        void onDone();
    }

    void onShareTranslation(ToResult item, View view);

    void onCopyText(String text);

    void onSpeak(ToResult item, SpeakCallback callback);

    void onStopSpeak(SpeakCallback callback);
}
