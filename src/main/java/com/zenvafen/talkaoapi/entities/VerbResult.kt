/*
 * Pairs a verb as it appears in the text with its root.
 */
package com.zenvafen.talkaoapi.entities

import com.google.gson.annotations.SerializedName

data class VerbResult(
    @SerializedName("word")
    val word: String,
    @SerializedName("root")
    val root: String
)
