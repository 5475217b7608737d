/*
 * Playback starts from a path or from a descriptor slice set by offset and length, with a listener
 * for finish or failure; state can also be watched as an Observable.
 */
package com.zenvafen.helper.speaker;

import io.reactivex.Observable;

import java.io.FileDescriptor;

/**
 * Plays audio files.
 */
public interface Speaker {

    void play(String filePath, SpeakerListener speakerListener);

    void play(FileDescriptor fileDescriptor, long startOffset, long length, SpeakerListener speakerListener);

    void stop();

    boolean isPlaying();

    boolean isPaused();

    void pause();

    void resume();

    Observable<Boolean> isPlayingObservable();

    void release();

    interface SpeakerListener {
        void onFinish();

        void onFailure();
    }
}
