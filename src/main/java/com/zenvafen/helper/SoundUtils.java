/*
 * Writes raw PCM bytes to a file behind a 44-byte RIFF/WAVE header. The header fields come from
 * the channel count, sample rate and bits per sample. The overloaded writeToOutput helpers emit
 * strings byte by byte and numbers in little-endian order.
 */
package com.zenvafen.helper;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class SoundUtils {

	private static final int TRANSFER_BUFFER_SIZE = 10240;
			   	
	public static void rawToWave(final File waveFile, byte[] data, int channels, int sampleRate, int bpp) throws IOException {
	 
	    DataOutputStream output = null;
	    try {
	        output = new DataOutputStream(new FileOutputStream(waveFile));
	        // WAVE header
	        writeToOutput(output, "RIFF"); // chunk id
	        // The chunk size counts everything after this field: the remaining 36 header bytes
	        // plus the data.
	        writeToOutput(output, 36 + data.length); // chunk size
	        writeToOutput(output, "WAVE"); // format
	        writeToOutput(output, "fmt "); // subchunk 1 id
	        writeToOutput(output, 16); // subchunk 1 size
	        writeToOutput(output, (short)(1)); // audio format (1 = PCM)
	        writeToOutput(output, (short)channels); // number of channels
	        writeToOutput(output, sampleRate); // sample rate
	        // For example, 44100 Hz, 1 channel and 16 bits give a byte rate of 88200 and a block
	        // align of 2.
	        writeToOutput(output, sampleRate * channels * bpp / 8); // byte rate
	        writeToOutput(output, (short)(channels * bpp / 8)); // block align
	        writeToOutput(output, (short) bpp); // bits per sample
	        writeToOutput(output, "data"); // subchunk 2 id
	        writeToOutput(output, data.length); // subchunk 2 size
	        Log.d("holaaaa", data.length + " " + data.length);

			// The data is read as big-endian shorts and written back through a big-endian buffer.
			// For an even length, the bytes therefore reach the file in their input order.
			int shortSize = data.length/2;
			short[] shorts = new short[shortSize];
			ByteBuffer.wrap(data).asShortBuffer().get(shorts);
			ByteBuffer bytes = ByteBuffer.allocate(shortSize * 2);
			for (int i=0; i < shortSize; i++)
				bytes.putShort(shorts[i]);

			output.write(bytes.array());
	    } finally {
	        if (output != null) {
	            output.close();
	        }
	    }
	}
		
	/**
	 * Writes only the low byte of each char, which fits ASCII chunk ids such as "RIFF".
	 */
	public static void writeToOutput(OutputStream output, String data) throws IOException {
	    for (int i = 0; i < data.length(); i++)
	        output.write(data.charAt(i));
	}
	 
	/**
	 * OutputStream.write keeps only the low 8 bits, so these shifts emit the int in little-endian
	 * order; for example, 16 becomes 10 00 00 00 in hex.
	 */
	public static void writeToOutput(OutputStream output, int data) throws IOException {
	    output.write(data >> 0);
	    output.write(data >> 8);
	    output.write(data >> 16);
	    output.write(data >> 24);
	}
	 
	/**
	 * Same low-byte-first order for 16-bit fields; for example, 1 becomes 01 00.
	 */
	public static void writeToOutput(OutputStream output, short data) throws IOException {
	    output.write(data >> 0);
	    output.write(data >> 8);
	}
}
