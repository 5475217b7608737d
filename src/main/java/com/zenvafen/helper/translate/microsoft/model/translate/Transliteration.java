/*
 * Gson fills the script name and the transliterated text; only text has a getter.
 */
package com.zenvafen.helper.translate.microsoft.model.translate;

import com.google.gson.annotations.SerializedName;

/**
 * The translated text written in another script.
 */
public class Transliteration {

    @SerializedName("text")
    private String text;

    @SerializedName("script")
    private String script;

    public String getText() {
        return text;
    }
}
