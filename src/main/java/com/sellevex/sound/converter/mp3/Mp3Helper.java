/*
 * Runs the jump3r encoder's command-line entry point in the same process, creating a fresh Main
 * for each call.
 */
package com.sellevex.sound.converter.mp3;

import de.sciss.jump3r.Main;

import java.io.IOException;

/**
 * Encodes WAV files to MP3 with the LAME port jump3r, taking LAME's command-line options.
 */
public class Mp3Helper {

    /**
     * @param args LAME options followed by the input WAV path and the output MP3 path
     * @return 0 when the MP3 was written, another code otherwise
     */
    public int run(String[] args) throws IOException {
        return new Main().run(args);
    }
}
