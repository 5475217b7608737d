/*
 * Gson fills both fields by reflection from the JSON keys named in SerializedName; only language
 * has a getter.
 */
package com.zenvafen.helper.translate.microsoft.model.translate;

import com.google.gson.annotations.SerializedName;

/**
 * One element of the detect reply.
 */
public class DetectedLanguage {

    @SerializedName("language")
    private String language;

    @SerializedName("score")
    private float score;

    public String getLanguage() {
        return language;
    }
}
