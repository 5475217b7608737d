/*
 * Holds a fixed lookup from a language to five languages to suggest. Both sides are string
 * resource ids rather than codes, so a caller must resolve them through Android resources before
 * comparing them with real codes. Only six languages have entries, and Map.get returns null for
 * any other language.
 */
package com.zenvafen.helper.translate.language

import com.zenvafen.helper.R

/**
 * Languages worth offering first to a speaker of a language: string resource of the language's code to
 * string resources of the codes recommended for it.
 */
object LanguageRecommendation {

    /**
     * listOf keeps the written order, so a caller reading the English entry gets Spanish first,
     * then French, German, Chinese and Japanese. The keys are resource ids, and mapOf keeps the
     * last value if the same key is written twice.
     */
    val recommendations: Map<Int, List<Int>> = mapOf(
        R.string.language_code_english_default to listOf(
            R.string.language_code_spanish_default, R.string.language_code_french_default,
            R.string.language_code_german_default, R.string.language_code_chinese_default,
            R.string.language_code_japanese),
        R.string.language_code_spanish_default to listOf(
            R.string.language_code_english_default, R.string.language_code_french_default,
            R.string.language_code_portuguese_default, R.string.language_code_italian,
            R.string.language_code_german_default),
        R.string.language_code_french_default to listOf(
            R.string.language_code_english_default, R.string.language_code_spanish_default,
            R.string.language_code_german_default, R.string.language_code_italian,
            R.string.language_code_arabic),
        R.string.language_code_german_default to listOf(
            R.string.language_code_english_default, R.string.language_code_french_default,
            R.string.language_code_spanish_default, R.string.language_code_italian,
            R.string.language_code_turkish),
        R.string.language_code_portuguese_default to listOf(
            R.string.language_code_english_default, R.string.language_code_spanish_default,
            R.string.language_code_french_default, R.string.language_code_italian,
            R.string.language_code_german_default),
        R.string.language_code_korean to listOf(
            R.string.language_code_english_default, R.string.language_code_japanese,
            R.string.language_code_chinese_default, R.string.language_code_spanish_default,
            R.string.language_code_french_default),
    )
}
