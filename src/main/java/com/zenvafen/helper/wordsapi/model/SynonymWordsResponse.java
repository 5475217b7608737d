/*
 * Gson fills the public fields directly; synonyms is null when the reply lacks that key.
 */
package com.zenvafen.helper.wordsapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of WordsAPI's /words/{word}/synonyms.
 */
public class SynonymWordsResponse {

    @SerializedName("word")
    public String word;

    @SerializedName("synonyms")
    public List<String> synonyms;
}
