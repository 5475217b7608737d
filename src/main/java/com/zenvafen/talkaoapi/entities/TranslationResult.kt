/*
 * Carries one translation reply: the input text, source and destination language codes, the
 * translated text, and two nullable extras.
 */
package com.zenvafen.talkaoapi.entities

import com.google.gson.annotations.SerializedName

data class TranslationResult(
    @SerializedName("text") val text: String,
    @SerializedName("lang_src") val languageSrc: String,
    @SerializedName("lang_dst") val languageDst: String,
    @SerializedName("translate") val translation: String,
    @SerializedName("transliterate") val transliteration: String?,
    @SerializedName("rate_token") val rateToken: String?
)
