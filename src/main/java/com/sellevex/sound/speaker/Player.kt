/*
 * Contract for an audio player that plays one file at a time. The stop that takes a path lets a
 * caller stop its own file without cutting off a different one.
 */
package com.sellevex.sound.speaker

import android.media.MediaPlayer

/**
 * Plays one audio file at a time; the listener is told when the file has played to its end.
 */
interface Player {

    fun setFileToPlay(fileAbsolutePath: String, listener: MediaPlayer.OnCompletionListener)

    /**
     * Stops only when the given file is the one playing.
     */
    fun stop(fileAbsolutePath: String)

    fun stop()
}
