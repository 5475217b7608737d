/*
 * Carries the Microsoft speech key, plus a string constant, MICROSOFT_SPEECH.
 */
package com.sellevex.sound.tts.apikeys

data class ApisKeys(
    val microsoftKey: String
)  {

    companion object {
        const val MICROSOFT_SPEECH = "microsoft_speech"
    }
}
