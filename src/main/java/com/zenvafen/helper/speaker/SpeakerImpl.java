/*
 * Plays audio through one injected MediaPlayer that is reused for every clip, reporting completion
 * or failure to a SpeakerListener. Each play call resets the player before loading a new source,
 * so a clip in progress is cut off. A separate flag tracks pausing, and resume clears it only
 * after a delayed background task.
 */
package com.zenvafen.helper.speaker;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

import io.reactivex.Observable;

import java.io.FileDescriptor;
import java.io.IOException;

import timber.log.Timber;

public class SpeakerImpl implements Speaker {

    private final static String TAG = "com.zenvafen.helper.speaker.SpeakerImpl";

    private boolean paused;

    private MediaPlayer mediaPlayer;

    public SpeakerImpl(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void play(String filePath, SpeakerListener speakerListener) {
        Log.d(TAG, String.format("play: %s", filePath));

        // If the reset fails, the listener gets onFailure and no source is loaded.
        try {
            mediaPlayer.reset();
        } catch (IllegalStateException e) {
            Timber.e(e, "Error al resetear el MediaPlayer");
            speakerListener.onFailure();
            return;
        }

        try {
            mediaPlayer.setDataSource(filePath);
            // On completion the player is stopped before onFinish, so it needs the reset that play
            // performs before it can be played again.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.stop();
                speakerListener.onFinish();
            });
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
            });
            // prepare runs synchronously on the calling thread; only IOException becomes
            // onFailure, while other exceptions reach the caller.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            speakerListener.onFailure();
        }

    }

    @Override
    public void play(FileDescriptor fileDescriptor, long startOffset, long length, SpeakerListener speakerListener) {
        Log.d(TAG, "play filedescriptor: "+fileDescriptor.toString());

        try {
            mediaPlayer.reset();
        } catch (IllegalStateException e) {
            Timber.e(e, "Error al resetear el MediaPlayer");
            speakerListener.onFailure();
            return;
        }

        try {
            mediaPlayer.setDataSource(fileDescriptor, startOffset, length);

            mediaPlayer.setOnCompletionListener(mp -> {
                mp.stop();
                speakerListener.onFinish();
            });

            // Breve pausa antes de preparar el reproductor
            try {
                // The sleep blocks the calling thread for 100 ms, and an interrupt is only logged
                // before preparing continues.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Log.e(TAG, "Error pausando el reproductor");
            }

            mediaPlayer.prepare();
            // Unlike the path variant, playback starts directly after prepare rather than from a
            // prepared listener.
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            speakerListener.onFailure();
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        }catch (IllegalStateException e){
            Timber.e(e, "Error al comprobar el estado de MediaPlayer");
            return false;
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        // The flag is set whether or not anything was playing, and stop leaves it unchanged.
        this.paused = true;
        mediaPlayer.pause();
    }

    @Override
    public void resume() {
        // isPaused stays true for about 500 ms after resume is called, until the task's
        // post-execute step runs.
        ResumeTask resumeTask = new ResumeTask();
        resumeTask.execute();
    }

    @Override
    public Observable<Boolean> isPlayingObservable() {
        // Reports the playing state, captured once at call time.
        return Observable.just(isPlaying());
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    private class ResumeTask extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                Log.e(TAG, "No se ha podido pausar el hilo", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // This step runs on the main thread, so the flag is cleared and playback restarted
            // there; a failing start is only logged and still leaves the flag cleared.
            super.onPostExecute(aVoid);
            paused = false;
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                Log.e(TAG, "No se pudo reanudar la reproduccion");
            }

        }
    }
}
