/*
 * Declared in the order the steps happen: LOADING, then PLAYING, then FINISH.
 */
package com.sellevex.sound.speaker

/**
 * Steps of speaking a text: the audio file is being made, it is playing, it has played to its end.
 */
enum class SpeakerStatus {
    LOADING,
    PLAYING,
    FINISH
}
