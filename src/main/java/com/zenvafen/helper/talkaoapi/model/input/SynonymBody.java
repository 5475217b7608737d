/*
 * Gson writes language under "lang" and text under "text"; values are set only through the
 * constructor.
 */
package com.zenvafen.helper.talkaoapi.model.input;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body for the synonym endpoint.
 */
public class SynonymBody {

    @SerializedName("lang")
    private String language;

    @SerializedName("text")
    private String text;

    public SynonymBody(String language, String text) {
        this.language = language;
        this.text = text;
    }
}
