/*
 * Resolves the speech-to-text default language codes through LanguageHelper and flags locales for
 * voice-to-voice support. prepareDefaultLanguageCode must run before either getter, because until
 * then both getters return null. updateTranslateConnectSupportedLanguages wraps the given list in
 * an Observable. When subscribed, it changes each locale in place and emits that same list.
 */
package com.zenvafen.helper.voiceprovider;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.annotation.Nonnull;

public class VoiceLanguageProviderImpl implements VoiceLanguageProvider {

    private final LanguageHelper languageHelper;
    private String firstDefaultLanguageCode;
    private String secondDefaultLanguageCode;

    public VoiceLanguageProviderImpl(LanguageHelper languageHelper) {
        this.languageHelper = languageHelper;
    }

    @Override
    public void prepareDefaultLanguageCode(String firstLanguageCode, String secondLanguageCode) {
        firstDefaultLanguageCode = languageHelper.getSpeechToTextDefaultLanguageCode(firstLanguageCode);
        // A null second code stays null instead of being passed to the helper, so a caller with
        // only one language gets null from getSecondDefaultLanguage.
        secondDefaultLanguageCode = secondLanguageCode != null
                ? languageHelper.getSpeechToTextDefaultLanguageCode(secondLanguageCode)
                : null;
    }

    @Override
    public String getFirstDefaultLanguage() {
        return firstDefaultLanguageCode;
    }

    @Override
    public String getSecondDefaultLanguage() {
        return secondDefaultLanguageCode;
    }

    @Override
    public Observable<List<ExtendedLocale>> updateTranslateConnectSupportedLanguages(List<ExtendedLocale> languageByTranslator, boolean isInVoiceToVoiceMode) {
        return Observable.just(languageByTranslator)
                .map(locales -> {
                    for (ExtendedLocale language : locales) {
                        // Support is decided per locale from its own code, while the mode flag is
                        // copied unchanged onto every locale.
                        language.setSupportVoiceToVoice(isTranslateConnectLanguage(language.getLanguageCode()));
                        language.setInVoiceToVoiceMode(isInVoiceToVoiceMode);
                    }
                    return locales;
                });
    }

    private boolean isTranslateConnectLanguage(@Nonnull String languageCode) {
        // Underscores become hyphens before both helper lookups, so "en_US" is checked as "en-US".
        String modifiedLanguageCode = languageCode.replace("_", "-");
        if(!languageHelper.isTTSLanguage(modifiedLanguageCode))
            return false;
        String speechToTextCode = languageHelper.getSpeechToTextDefaultLanguageCode(modifiedLanguageCode);
        // Both a null and an empty speech-to-text code count as unsupported, even when the
        // language passed the TTS check.
        return (speechToTextCode != null && !speechToTextCode.equals(""));
    }

}
