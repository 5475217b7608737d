/*
 * Speaks text by getting an audio file from TtsFileCreator and handing its path to Player, while
 * cache calls go straight to the file creator. speak emits LOADING, waits for the file and emits
 * PLAYING. The player's completion callback then sends FINISH and closes the channel, which ends
 * the flow.
 */
package com.sellevex.sound.tts.speaker

import com.sellevex.sound.speaker.Player
import com.sellevex.sound.speaker.SpeakerStatus
import com.sellevex.sound.tts.file.TtsFileCreator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.cancellable

open class TtsSpeakerImpl(
    private val ttsFileCreator: TtsFileCreator,
    private val player : Player
) : TtsSpeaker {

    override suspend fun cleanCache(quantity: Int) {
        ttsFileCreator.cleanCache(quantity)
    }

    override suspend fun cleanCache(languageCode: String, id: String) {
        ttsFileCreator.cleanCache(languageCode, id)
    }

    override suspend fun clearCacheByFilter(filter: (name: String) -> Boolean) {
        ttsFileCreator.clearCacheByFilter(filter)
    }

    override fun speak(
        text: String,
        languageCode: String,
        id: String,
        useMicrosoft : Boolean
    ): Flow<SpeakerStatus> {
        return callbackFlow {
            send(SpeakerStatus.LOADING)
            // If this wait fails, the flow ends with that error and PLAYING is never sent.
            val file = ttsFileCreator.createAudioFile(id=id, languageCode=languageCode, text=text, useMicrosoft = useMicrosoft).await()
            playFile(file, this)
            // callbackFlow needs awaitClose to keep the producer open until the callback or the
            // collector closes the channel.
            awaitClose {
                channel.close()
            }
        }.cancellable()
    }

    override fun stop() {
        player.stop()
    }

    override fun stop(languageCode: String, id: String) {
        // This only stops playback when the creator still has the file for this entry; otherwise
        // nothing happens.
        ttsFileCreator.getFile(id, languageCode)?.path?.let {
            player.stop(it)
        }
    }

    private suspend fun playFile(file : File, flowCollector: ProducerScope<SpeakerStatus>) = withContext(Dispatchers.IO){
        flowCollector.send(SpeakerStatus.PLAYING)
        player.setFileToPlay(file.absolutePath) {
            // The guard stops FINISH from being sent after the collector has cancelled and the
            // channel has closed.
            if (!flowCollector.channel.isClosedForSend) {
                flowCollector.trySend(SpeakerStatus.FINISH)
                flowCollector.channel.close()
            }
        }
    }
}
