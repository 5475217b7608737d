/*
 * Answers whether a language code appears in either of two string-array resource lists, which are
 * read once when the object is built. Each query first passes the code through the
 * formatLanguageCode String extension, so only formatted codes are compared.
 */
package com.sellevex.sound.tts.helper

import android.content.Context
import com.sellevex.sound.tts.R

class TTSLanguageHelperImpl(context: Context) : TTSLanguageHelper {

    private val microsoftSpeechLanguages = context.resources.getStringArray(R.array.sound_tts_microsoft_speech_languages).toList()
    private val microsoftSpeechAlwaysLanguages = context.resources.getStringArray(R.array.sound_tts_always_microsoft_speech_languages).toList()

    /**
     * Matching is exact and case-sensitive after formatting. An empty resource array makes this
     * always false.
     */
    override fun isTTSMicrosoftLanguage(languageCode: String): Boolean {
        val code = languageCode.formatLanguageCode()
        return microsoftSpeechLanguages.contains(code)
    }

    override fun isTTSMicrosoftAlwaysLanguage(languageCode: String): Boolean {
        val code = languageCode.formatLanguageCode()
        return microsoftSpeechAlwaysLanguages.contains(code)
    }

    override fun formatLanguageCode(languageCode: String): String {
        return languageCode.formatLanguageCode()
    }
}
