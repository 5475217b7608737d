/*
 * Contract for Microsoft language checks, plus an extension that normalises a language code's
 * separator and region case.
 */
package com.sellevex.sound.tts.helper

/**
 * Which languages Microsoft's speech service speaks, and which only it speaks.
 */
interface TTSLanguageHelper {

    fun isTTSMicrosoftLanguage(languageCode: String): Boolean

    fun isTTSMicrosoftAlwaysLanguage(languageCode: String): Boolean

    fun formatLanguageCode(languageCode: String): String
}

/**
 * "pt_br" and "pt-br" become "pt-BR"; a code without region stays as it is.
 */
fun String.formatLanguageCode(): String {
    // Underscores become dashes first, and then only the first two parts are kept: "zh_hans_cn"
    // gives "zh-HANS". The language part keeps its case, so "PT_br" gives "PT-BR".
    var languageCode = replace("_", "-")
    if (languageCode.contains("-")) {
        val codeTokenize = languageCode.split("-")
        languageCode = codeTokenize[0] + "-" + codeTokenize[1].uppercase()
    }
    return languageCode
}
