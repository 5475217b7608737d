/*
 * Pairs one word with its synonyms, read from the JSON keys word and synonym.
 */
package com.zenvafen.talkaoapi.entities

import com.google.gson.annotations.SerializedName

data class SynonymResult(
    @SerializedName("word")
    val word: String,
    @SerializedName("synonym")
    val synonym: List<String>
)
