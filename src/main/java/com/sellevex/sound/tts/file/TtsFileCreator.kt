/*
 * Contract for creating, finding and deleting cached text-to-speech audio files, each keyed by an
 * id and a language code.
 */
package com.sellevex.sound.tts.file

import java.io.File
import kotlinx.coroutines.Deferred
import timber.log.Timber

interface TtsFileCreator {

    fun getFile(id: String, languageCode: String): File?

    suspend fun cleanCache(languageCode: String, id: String = Long.MAX_VALUE.toString())

    suspend fun clearCacheByFilter(filter: (String) -> Boolean)

    suspend fun cleanCache(quantity: Int = 0)

    /**
     * Logs the deletion, converts the numeric id to text and delegates to the string overload.
     */
    suspend fun cleanCache(languageCode: String, id: Long){
        Timber.d("borrando archivo tts " + id + "-" + languageCode)
        cleanCache(languageCode, id.toString())
    }

    suspend fun createAudioFile(
        id: String,
        languageCode: String,
        text: String,
        useMicrosoft: Boolean
    ): Deferred<File>
}
