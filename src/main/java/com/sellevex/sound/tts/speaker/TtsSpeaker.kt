/*
 * Declares the text-to-speech speaker: speak returns a flow of SpeakerStatus values, stop halts
 * playback, and cleanCache removes cached audio. The Long-id overloads turn the id into decimal
 * text and delegate to the String versions, so both id forms address the same entry.
 */
package com.sellevex.sound.tts.speaker

import com.sellevex.sound.speaker.SpeakerStatus
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

interface TtsSpeaker {

    companion object {
        const val DIR_SOUNDS = "sounds"
        const val DEFAULT_ID_LONG = Long.MAX_VALUE
        /**
         * This is the decimal text of DEFAULT_ID_LONG, so a defaulted id gives the same string
         * through either overload.
         */
        const val DEFAULT_ID = "9223372036854775807"
    }

    suspend fun cleanCache(quantity: Int = 0)
    suspend fun cleanCache(languageCode: String, id: String = DEFAULT_ID)

    suspend fun cleanCache(languageCode: String, id: Long) {
        Timber.d("borrando archivo tts $id-$languageCode")
        cleanCache(languageCode, id.toString())
    }

    suspend fun clearCacheByFilter(filter: (name: String) -> Boolean)

    fun speak(
        text: String,
        languageCode: String,
        id: String = DEFAULT_ID,
        useMicrosoft : Boolean
    ) : Flow<SpeakerStatus>

    fun stop()
    fun stop(languageCode: String, id: String = DEFAULT_ID)

    fun speak(
        text: String,
        languageCode: String,
        id: Long = DEFAULT_ID_LONG,
        useMicrosoft: Boolean
    ): Flow<SpeakerStatus> =
        speak(
            text = text,
            languageCode = languageCode,
            id = id.toString(),
            useMicrosoft = useMicrosoft
        )
}
