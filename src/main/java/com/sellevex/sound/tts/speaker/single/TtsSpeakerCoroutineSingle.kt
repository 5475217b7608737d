/*
 * Declares a coroutine contract for text-to-speech. speak returns a Flow of SpeakerStatus for one
 * utterance, and stop halts playback. The cleanCache variants evict cached audio by quantity, by
 * language and id, or by a predicate over strings.
 */
package com.sellevex.sound.tts.speaker.single

import com.sellevex.sound.speaker.SpeakerStatus
import kotlinx.coroutines.flow.Flow

interface TtsSpeakerCoroutineSingle {
    suspend fun cleanCache(quantity: Int = 0)
    /**
     * The default id is the text of Long.MAX_VALUE, so the Long overload called with
     * Long.MAX_VALUE matches a call that omits id.
     */
    suspend fun cleanCache(languageCode: String, id: String = Long.MAX_VALUE.toString())
    suspend fun cleanCache(languageCode: String, id: Long) = cleanCache(languageCode, id.toString())
    suspend fun clearCacheByFilter(filter: (String) -> Boolean)
    fun speak(
        text: String,
        languageCode: String,
        id: String,
        useMicrosoft: Boolean
    ): Flow<SpeakerStatus>

    fun speak(
        text: String,
        languageCode: String,
        id: Long,
        useMicrosoft: Boolean
    ) = speak(text, languageCode, id.toString(), useMicrosoft)

    fun stop()
}
