/*
 * Plays one audio file at a time through a single shared MediaPlayer. setFileToPlay resets the
 * player, loads the path and prepares it asynchronously, and the prepared listener then starts
 * playback. The remembered path lets stop(path) reset the player only when that path is the one
 * loaded.
 */
package com.sellevex.sound.speaker

import android.media.MediaPlayer
import java.io.IOException

class SinglePlayer : Player {

    private val mPlayer = MediaPlayer().apply {
        setOnPreparedListener { player ->
            player.start()
        }
        setOnCompletionListener {
            it.reset()
        }
    }
    private var mCurrentPlaying: String? = null

    @Synchronized
    @Throws(IOException::class)
    override fun setFileToPlay(fileAbsolutePath: String, listener: MediaPlayer.OnCompletionListener) {
        mCurrentPlaying = fileAbsolutePath
        mPlayer.reset()
        mPlayer.setDataSource(fileAbsolutePath)
        // The caller's listener replaces the reset-on-completion listener set when the player was
        // built.
        mPlayer.setOnCompletionListener(listener)
        mPlayer.prepareAsync()
    }

    @Synchronized
    override fun stop(fileAbsolutePath: String) {
        if (mCurrentPlaying == fileAbsolutePath) {
            stop()
        }
    }

    @Synchronized
    override fun stop() {
        mPlayer.reset()
    }
}
