/*
 * Drives SpeakerImpl over Robolectric's shadow MediaPlayer. Registering media info for a path sets
 * how long it plays, and registering an exception makes the path unreadable. Each test plays a
 * path with a listener that records finish and failure as strings, advances the main looper's
 * clock and checks isPlaying together with the recorded events.
 */
package com.zenvafen.helper.speaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Playing a file with SpeakerImpl on Robolectric's MediaPlayer (a file of 1 s).
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerImplTest {

    private static final String FILE = "/sounds/hello.mp3";

    /**
     * Listener calls are kept in arrival order, so the tests check both their kind and their
     * count.
     */
    private final List<String> events = new ArrayList<>();
    private SpeakerImpl speaker;

    private final Speaker.SpeakerListener listener = new Speaker.SpeakerListener() {
        @Override
        public void onFinish() {
            events.add("finish");
        }

        @Override
        public void onFailure() {
            events.add("failure");
        }
    };

    @Before
    public void setUp() {
        // MediaInfo(1000, 0) gives the path a length of 1000 ms with a preparation delay of 0, so
        // preparing completes without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILE), new ShadowMediaPlayer.MediaInfo(1000, 0));
        speaker = new SpeakerImpl(new MediaPlayer());
    }

    @Test
    public void playsAFileToItsEnd() {
        speaker.play(FILE, listener);
        // Idling runs the player's posted callbacks before isPlaying is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(speaker.isPlaying());

        // 1100 ms is 100 ms past the 1000 ms length, which is enough for the completion to fire
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertFalse(speaker.isPlaying());
        assertEquals(List.of("finish"), events);
    }

    @Test
    public void stopEndsPlayingWithoutFinishing() {
        speaker.play(FILE, listener);
        shadowOf(Looper.getMainLooper()).idle();

        // Stopping before the end means completion never fires, so neither listener method may be
        // called.
        speaker.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertFalse(speaker.isPlaying());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aFileThatCannotBeReadFails() {
        // The shadow player throws this exception when the path is set as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sounds/broken.mp3"), new java.io.IOException("unreadable"));

        // The looper is not idled here, because the failure is expected to be reported during play
        // itself.
        speaker.play("/sounds/broken.mp3", listener);

        assertEquals(List.of("failure"), events);
    }
}
