/*
 * Gson writes the private fields under the SerializedName keys, so a renamed field keeps its JSON
 * key; translated goes out as "translate" and score as "rate". With no getters or setters, the
 * constructor is the only way to set values.
 */
package com.zenvafen.helper.talkaoapi.model.input;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body for the rate_translation endpoint: the translation, who made it, its languages and the score.
 */
public class RateBody {

    @SerializedName("translate")
    private String translated;

    @SerializedName("translator")
    private String translator;

    @SerializedName("lang_src")
    private String languageSrc;

    @SerializedName("lang_dst")
    private String languageDst;

    @SerializedName("rate")
    private int score;

    public RateBody(String translated, String translator, String languageSrc, String languageDst, int score) {
        this.translated = translated;
        this.translator = translator;
        this.languageSrc = languageSrc;
        this.languageDst = languageDst;
        this.score = score;
    }
}
