/*
 * Looks up a default region for a bare language code in a fixed table.
 */
package com.sellevex.sound.tts

/**
 * Chooses the region a device engine should use for a language given without one.
 */
object TtsLanguageMatcher {

    /**
     * Keys are lowercase two-letter codes and the lookup lowercases its input first. So "PT" finds
     * "BR", while "pt-PT" or "pt_BR" match no key and return null.
     */
    private val neutralLanguageRegions = mapOf(
        "en" to "US",
        "es" to "ES",
        "fr" to "FR",
        "de" to "DE",
        "it" to "IT",
        "pt" to "BR",
        "zh" to "CN",
        "ja" to "JP",
        "ko" to "KR",
        "ru" to "RU",
        "ar" to "SA",
        "nl" to "NL",
        "hi" to "IN",
    )

    /**
     * @return the region for a bare language code such as "es", or null to use the language alone
     */
    fun getRegionForNeutralLanguage(language: String): String? = neutralLanguageRegions[language.lowercase()]
}
