/*
 * Wraps a TtsSpeakerSingle so that only one utterance plays at a time. Each collected speak
 * cancels the previous playback job, stops the speaker, then launches collection of the speaker's
 * status flow on IO and forwards each status into a channelFlow. stop cancels that same job. The
 * cache calls pass straight through to the wrapped speaker.
 */
package com.sellevex.sound.tts.speaker.single

import com.sellevex.extensions.onErrorButThrow
import com.sellevex.extensions.getValue
import com.sellevex.sound.speaker.SpeakerStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TtsSpeakerCoroutineSingleImpl(
    val speaker: TtsSpeakerSingle
) : TtsSpeakerCoroutineSingle {

    /**
     * Holds the current playback launch. speak replaces it and stop clears it, and both check it
     * to decide whether to cancel.
     */
    private var job: Job? = null
    private var lastLanguageCode: String? = null
    private var lastId: String? = null

    override fun speak(
        text: String, languageCode: String, id: String, useMicrosoft: Boolean
    ): Flow<SpeakerStatus> {
        // The body runs only when the returned Flow is collected, so the earlier utterance is
        // cancelled at collection time, not when speak is called.
        return channelFlow {
            // Only one utterance at a time: cancel any playback still running
            if (job?.isActive.getValue()) {
                job?.cancel(CancellationException("Llamado otra vez"))
            }
            speaker.stop()

            // Launched in the channelFlow scope, so the flow stays open until this job ends, and
            // cancelling the collector also cancels the job.
            job = launch {
                speaker.speak(text, languageCode, id, useMicrosoft)
                    .flowOn(Dispatchers.IO)
                    .collect { status ->
                        if (!this@channelFlow.isClosedForSend)
                            // Statuses that arrive after the channel has closed are dropped
                            // instead of sent.
                            send(status)
                    }
            }

        }.onErrorButThrow {
            // Drop the cached audio of a failed utterance
            GlobalScope.launch {
                // Launched in GlobalScope so the cleanup is not bound to the failed flow's scope.
                cleanCache(languageCode, id)
            }
        }
    }

    override suspend fun cleanCache(quantity: Int) {
        speaker.cleanCache(quantity)
    }

    override suspend fun clearCacheByFilter(filter: (String) -> Boolean) {
        speaker.clearCacheByFilter(filter)
    }

    override suspend fun cleanCache(languageCode: String, id: String) {
        speaker.cleanCache(languageCode, id)
    }

    override fun stop() {
        if (job?.isActive.getValue()) {
            job?.cancel(CancellationException("stop "))
            job = null
        }
        // The speaker is stopped even when no job is active.
        speaker.stop()
    }
}
