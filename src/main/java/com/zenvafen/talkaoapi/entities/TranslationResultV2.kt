/*
 * Extends the translation reply with synonyms and verbs for both sides, keeping the first six keys
 * the same as the earlier shape.
 */
package com.zenvafen.talkaoapi.entities

import com.google.gson.annotations.SerializedName

data class TranslationResultV2(
    @SerializedName("text") val text: String,
    @SerializedName("lang_src") val languageSrc: String,
    @SerializedName("lang_dst") val languageDst: String,
    @SerializedName("translate") val translation: String,
    @SerializedName("transliterate") val transliteration: String?,
    @SerializedName("rate_token") val rateToken: String?,
    @SerializedName("synonyms_src") val synonymsSrc: SynonymResult?,
    @SerializedName("synonyms_dst") val synonymsDst: SynonymResult?,
    @SerializedName("verbs_src") val verbsSrc: List<VerbResult>?,
    @SerializedName("verbs_dst") val verbsDst: List<VerbResult>?
)
