/*
 * pcm builds the samples, wav puts the 44-byte header in front of them, and mp3 writes that WAV to
 * a temporary file, runs the jump3r encoder at 48 kbit/s mono and reads the MP3 back. mp3 is
 * synchronized, so only one encoding runs at a time. Unlike the real service, output stops after
 * about 15 seconds of text.
 */
package loopback;

import de.sciss.jump3r.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * Part of the loopback stand-in for Microsoft's speech service: makes a short audio of a text, one tone
 * per letter (its pitch from the letter) and a pause per space or sign, as a 24 kHz mono WAV, encoded to
 * MP3 with jump3r as the service's "audio-24khz-48kbitrate-mono-mp3" output.
 */
final class LoopbackSpeech {

    static final int SAMPLE_RATE = 24000;
    private static final int LETTER_MILLIS = 70;
    private static final int PAUSE_MILLIS = 50;
    private static final int LONGEST_MILLIS = 15000;

    private LoopbackSpeech() {
    }

    /** 16-bit little-endian PCM of the text. */
    static byte[] pcm(String text) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        int millis = 0;
        for (int i = 0; i < text.length() && millis < LONGEST_MILLIS; ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            boolean letter = Character.isLetterOrDigit(codePoint);
            int duration = letter ? LETTER_MILLIS : PAUSE_MILLIS;
            double frequency = letter ? 180 + (Character.toLowerCase(codePoint) % 32) * 18 : 0;
            int samples = SAMPLE_RATE * duration / 1000;
            ByteBuffer buffer = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (int n = 0; n < samples; n++) {
                double envelope = Math.min(1.0, Math.min(n, samples - n) / (SAMPLE_RATE * 0.01));
                double value = frequency == 0 ? 0 : Math.sin(2 * Math.PI * frequency * n / SAMPLE_RATE) * envelope;
                buffer.putShort((short) (value * 9000));
            }
            pcm.write(buffer.array(), 0, buffer.capacity());
            millis += duration;
        }
        return pcm.toByteArray();
    }

    /** A RIFF WAV file around 16-bit mono PCM. */
    static byte[] wav(byte[] pcm) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(pcm.length);
        byte[] wav = new byte[44 + pcm.length];
        System.arraycopy(header.array(), 0, wav, 0, 44);
        System.arraycopy(pcm, 0, wav, 44, pcm.length);
        return wav;
    }

    /** The speech of the text as MP3 (mono, 48 kbit/s). */
    static synchronized byte[] mp3(String text) throws IOException {
        File wav = File.createTempFile("loopback-speech", ".wav");
        File mp3 = File.createTempFile("loopback-speech", ".mp3");
        try {
            Files.write(wav.toPath(), wav(pcm(text.isEmpty() ? " " : text)));
            int result = new Main().run(new String[]{"--silent", "-m", "m", "-b", "48", wav.getAbsolutePath(), mp3.getAbsolutePath()});
            if (result != 0) {
                throw new IOException("MP3 encoding failed: " + result);
            }
            return Files.readAllBytes(mp3.toPath());
        } finally {
            wav.delete();
            mp3.delete();
        }
    }
}
