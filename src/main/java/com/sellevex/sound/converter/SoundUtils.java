/*
 * Writes raw PCM bytes to a file as a WAV. rawToWave writes a 44-byte RIFF header and then the
 * samples, and the writeToOutput overloads put each header field in little-endian byte order.
 */
package com.sellevex.sound.converter;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Widnows wave-encode convert tools.
 */
public class SoundUtils {

    private static final int TRANSFER_BUFFER_SIZE = 10240;
    
    /**
     * Encoding pcm16-bit to wave-16-bit
     *
     * @param wavFile filepath (path+filename)
     * @param rawData pcm16bit raw data
     * @param chanel number of channels
     * @param sampleRate sample rate
     * @param bpp bits per sample
     */
    public static void rawToWave(File wavFile, byte[] rawData, int chanel, int sampleRate, int bpp) throws IOException {
        DataOutputStream output = null;
        try {
            output = new DataOutputStream(new FileOutputStream(wavFile));
            // WAVE header
            writeToOutput( output, "RIFF");                  // ChunkID
            // RIFF size counts everything after this field: the 36 remaining header bytes plus the
            // data, so 1000 data bytes gives 1036.
            writeToOutput( output, 36 + rawData.length);      // ChunkSize
            writeToOutput( output, "WAVE");                 // Format
            writeToOutput( output, "fmt ");                // Subchunk1ID
            writeToOutput( output, 16);                 // Subchunk1Size
            writeToOutput( output, (short) 1);               // AudioFormat
            writeToOutput( output, (short) chanel);           // NumChannels
            writeToOutput( output, sampleRate);       // SampleRate
            // Bytes per second: at 16000 Hz, 1 channel and 16 bits this is 16000 * 1 * 16 / 8 =
            // 32000.
            writeToOutput( output, sampleRate * chanel * bpp / 8);   // ByteRate
            writeToOutput( output, (short) (chanel * bpp / 8));       // BlockAlign
            writeToOutput( output, (short) bpp);     // BitsPerSample
            writeToOutput( output, "data");                // Subchunk2ID
            writeToOutput( output, rawData.length);          // Subchunk2Size

            // Both buffers use ByteBuffer's default big-endian order, so the loop copies the first
            // even number of rawData bytes unchanged.
            short[] shorts = new short[rawData.length / 2];
            // to turn bytes to shorts
            ByteBuffer.wrap(rawData).asShortBuffer().get(shorts);
            ByteBuffer bytes = ByteBuffer.allocate(shorts.length * 2);

            for (short s : shorts) {
                bytes.putShort(s);
            }
            output.write(bytes.array());
        } finally {
            // Stays null when the FileOutputStream constructor throws, leaving nothing to close.
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Each char goes out as one byte, because write(int) keeps only the low 8 bits; this fits the
     * ASCII tags used here.
     */
    public static void writeToOutput(OutputStream output, String data) throws IOException {
        for (int i = 0; i < data.length(); i++)
            output.write(data.charAt(i));
    }

    /**
     * Writes the lowest byte first, keeping the low 8 bits of each shift, so 1036 (0x40C) becomes
     * 0C 04 00 00.
     */
    public static void writeToOutput(OutputStream output, int data) throws IOException {
        output.write(data >> 0);
        output.write(data >> 8);
        output.write(data >> 16);
        output.write(data >> 24);
    }

    public static void writeToOutput( OutputStream output, short data) throws IOException {
        output.write(data >> 0);
        output.write(data >> 8);
    }

}
