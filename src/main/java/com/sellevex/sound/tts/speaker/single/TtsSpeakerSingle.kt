package com.sellevex.sound.tts.speaker.single

import com.sellevex.sound.speaker.SinglePlayer
import com.sellevex.sound.tts.file.TtsFileCreator
import com.sellevex.sound.tts.speaker.TtsSpeakerImpl

/**
 * Text-to-speech speaker that plays through one SinglePlayer, so a new file replaces the one
 * playing.
 */
class TtsSpeakerSingle(ttsFileCreator: TtsFileCreator) : TtsSpeakerImpl(ttsFileCreator, SinglePlayer())
