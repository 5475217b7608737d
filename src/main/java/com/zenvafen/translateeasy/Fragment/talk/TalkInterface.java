/*
 * Callbacks through which the talk presenter reaches its screen: recognition intents, finished
 * translations, storage permission checks and requests, detected language and error dialogs.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import android.content.Intent;

import com.zenvafen.translateeasy.Database.FromResult;

public interface TalkInterface {
    void finishRecognitionTalk(Intent intent);

    void finishTranslation(FromResult result);

    boolean getGrantedWriteExternalPermission();

    void requestWriteExternalPermission(int requestCode);

    void setAutoLanguage(String code, String message);

    void showNoLanguageMessage();

    void showNoNetworkDialog();

    void showSomethingWentWrongDialog();
}
