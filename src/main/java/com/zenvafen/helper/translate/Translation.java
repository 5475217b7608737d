/*
 * Immutable record of one finished translation: both language codes, the source text, the result
 * and a transliteration. Every field is final and set only in the constructor, and each is a
 * String, so an instance can be serialized as it stands.
 */
package com.zenvafen.helper.translate;

import java.io.Serializable;

public class Translation implements Serializable {

    private final String fromLanguageCode;
    private final String toLanguageCode;
    private final String fromText;
    private final String toText;
    private final String transliteration;

    /**
     * Takes values as given with no checks, so null or empty strings are stored unchanged.
     */
    public Translation(String fromLanguageCode,
                       String toLanguageCode,
                       String fromText,
                       String toText,
                       String transliteration) {
        this.fromLanguageCode = fromLanguageCode;
        this.toLanguageCode = toLanguageCode;
        this.fromText = fromText;
        this.toText = toText;
        this.transliteration = transliteration;
    }

    public String getFromLanguageCode() {
        return fromLanguageCode;
    }

    public String getToLanguageCode() {
        return toLanguageCode;
    }

    public String getFromText() {
        return fromText;
    }

    public String getToText() {
        return toText;
    }

    public String getTransliteration() {
        return transliteration;
    }
}
