/*
 * Gson fills both fields from the reply, but only the list is exposed; getSynonym gives null when
 * the key is absent.
 */
package com.zenvafen.helper.talkaoapi.model.output;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the synonym endpoint; the list key is singular although it holds many.
 */
public class SynonymResponse {

    @SerializedName("word")
    private String word;

    @SerializedName("synonym")
    private List<String> synonym;

    public List<String> getSynonym() {
        return synonym;
    }
}
