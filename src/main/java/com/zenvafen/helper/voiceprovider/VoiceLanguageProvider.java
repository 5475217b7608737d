/*
 * Takes a first and a second language code and offers one getter per side. The update method takes
 * the translator's language list and a voice-to-voice flag, and emits lists through an Rx
 * Observable.
 */
package com.zenvafen.helper.voiceprovider;

import com.zenvafen.helper.translate.ExtendedLocale;

import io.reactivex.Observable;

import java.util.List;

/**
 * Speech-to-text codes of the chosen languages and which languages support voice-to-voice.
 */
public interface VoiceLanguageProvider {

    void prepareDefaultLanguageCode(String firstLanguageCode, String secondLanguageCode);

    String getFirstDefaultLanguage();

    String getSecondDefaultLanguage();

    Observable<List<ExtendedLocale>> updateTranslateConnectSupportedLanguages(List<ExtendedLocale> languageByTranslator, boolean isInVoiceToVoiceMode);
}
