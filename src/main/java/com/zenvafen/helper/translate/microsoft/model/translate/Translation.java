/*
 * Gson fills text, to and transliteration from the reply. transliteration stays null when the
 * reply carries none, and the target code in to has no getter.
 */
package com.zenvafen.helper.translate.microsoft.model.translate;

import com.google.gson.annotations.SerializedName;

/**
 * A translated text, with its transliteration when one was asked with toScript.
 */
public class Translation {

    @SerializedName("text")
    private String text;

    @SerializedName("to")
    private String to;

    @SerializedName("transliteration")
    private Transliteration transliteration;

    public String getText() {
        return text;
    }

    public Transliteration getTransliteration() {
        return transliteration;
    }
}
