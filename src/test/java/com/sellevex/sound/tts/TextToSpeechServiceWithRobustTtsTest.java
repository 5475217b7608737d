/*
 * Tests of TextToSpeechServiceWithRobustTts, which turns text into a sound file named from a base
 * name in the sounds directory and hands it to a callback. Languages given only to the remote
 * speech service are answered by the loopback server, started once for the class. Other languages
 * use Robolectric's device engine, which the test drives by hand: it registers an engine package,
 * completes init, and puts real audio where the engine writes. The engine's WAV is converted to
 * MP3 and then removed. Results land in AtomicReferences and are awaited through
 * LoopbackServices.await.
 */
package com.sellevex.sound.tts;

import static com.zenvafen.helper.LoopbackServices.await;
import static com.zenvafen.helper.LoopbackServices.keysWithout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.test.core.app.ApplicationProvider;

import com.sellevex.sound.converter.FilesSoundUtils;
import com.sellevex.sound.tts.exception.TTSException;
import com.sellevex.sound.tts.helper.TTSLanguageHelperImpl;
import com.zenvafen.helper.LoopbackServices;
import com.zenvafen.helper.translate.LanguageHelperImpl;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;


/**
 * Speech to a file: the device engine as Robolectric gives it, and Microsoft's speech service (the
 * loopback server) for the languages only Microsoft speaks; and the WAV to MP3 conversion.
 */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechServiceWithRobustTtsTest {

    private Context context;
    /**
     * Built anew for each test, so engine state from one test does not carry into the next.
     */
    private TextToSpeechServiceWithRobustTts textToSpeechService;

    @BeforeClass
    public static void startServer() {
        // Started once for the class; every test that reaches the remote speech service uses this
        // server.
        LoopbackServices.start();
    }

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        textToSpeechService = new TextToSpeechServiceWithRobustTts(context,
                new LanguageHelperImpl(context, false),
                new MicrosoftTranslatorServiceV3(context),
                new TTSLanguageHelperImpl(context));
    }

    /**
     * A file counts as MP3 when it starts with an ID3 tag or an MPEG frame sync, the first byte
     * all ones and the top three bits of the second set.
     */
    private static boolean isMp3(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Each header check first tests the length, so the byte reads stay inside the array.
        boolean id3 = bytes.length > 3 && bytes[0] == 'I' && bytes[1] == 'D' && bytes[2] == '3';
        boolean frameSync = bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xE0) == 0xE0;
        // A file of 400 bytes or fewer never counts as MP3, whatever its first bytes are.
        return bytes.length > 400 && (id3 || frameSync);
    }

    /** Half a second of a 440 Hz tone, 16-bit little-endian mono PCM. */
    private static byte[] tone(int sampleRate) {
        // The buffer holds sampleRate bytes, and sampleRate/2 samples of two bytes each fill it
        // exactly: at 16000 Hz that is 8000 samples, 16000 bytes, half a second.
        ByteBuffer pcm = ByteBuffer.allocate(sampleRate).order(ByteOrder.LITTLE_ENDIAN);
        for (int n = 0; n < sampleRate / 2; n++) {
            // Sample n has phase 2π·440·n/sampleRate; scaling by 8000 keeps every value well
            // inside the 16-bit range.
            pcm.putShort((short) (Math.sin(2 * Math.PI * 440 * n / sampleRate) * 8000));
        }
        return pcm.array();
    }

    /**
     * Blocks through await until the callback has stored a File or a Throwable.
     */
    private Object speak(String text, String language, String filename, boolean useMicrosoftIfFail) {
        return await(startSpeech(text, language, filename, useMicrosoftIfFail));
    }

    /** Asks for the speech; the reference gets the file or the error. */
    private AtomicReference<Object> startSpeech(String text, String language, String filename, boolean useMicrosoftIfFail) {
        // The callback may run off the test thread, so the result goes through an AtomicReference;
        // callers tell a File from a Throwable by its type.
        AtomicReference<Object> result = new AtomicReference<>();
        // filename is a base name only; the file that comes back carries the .mp3 extension.
        textToSpeechService.speech(keysWithout(), text, language, FilesSoundUtils.DIR_SOUNDS, filename,
                new TextToSpeechService.SpeechCallback() {
                    @Override
                    public void onSuccess(File file) {
                        result.set(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        result.set(throwable);
                    }
                }, useMicrosoftIfFail);
        return result;
    }

    @Test
    public void alwaysMicrosoftLanguagesAreSpokenByMicrosoft() throws IOException {
        // false allows no fallback to the remote service, yet the file still arrives, so this
        // language goes to that service directly.
        Object result = speak("dobar dan", "hr_hr", "greeting", false);

        File file = (File) result;
        assertEquals("greeting.mp3", file.getName());
        assertTrue(isMp3(file));
    }

    @Test
    public void deviceEngineSpeaksToAFileConvertedToMp3() throws IOException {
        // An installed package with a service that answers the TTS_SERVICE action is what makes a
        // device engine available; en-US is then made available in it.
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.example.tts";
        engine.applicationInfo = new ApplicationInfo();
        engine.applicationInfo.packageName = engine.packageName;
        packageManager.installPackage(engine);
        ComponentName engineService = new ComponentName(engine.packageName, "com.example.tts.TtsService");
        packageManager.addServiceIfNotPresent(engineService);
        packageManager.addIntentFilterForService(engineService, new IntentFilter("android.intent.action.TTS_SERVICE"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        AtomicReference<Boolean> initialized = new AtomicReference<>();
        // Readiness is reported through the consumer only after the engine's init listener has
        // been called below.
        textToSpeechService.init(context, initialized::set);
        ShadowTextToSpeech engineShadow = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Set before any speech, so the engine's synthesize-to-file call reports SUCCESS.
        engineShadow.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        engineShadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(await(initialized));

        AtomicReference<Object> result = new AtomicReference<>();
        textToSpeechService.speech(keysWithout(), "hello world", "en_US", FilesSoundUtils.DIR_SOUNDS, "hello",
                new TextToSpeechService.SpeechCallback() {
                    @Override
                    public void onSuccess(File file) {
                        result.set(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        result.set(throwable);
                    }
                }, true);
        assertEquals("hello world", engineShadow.getLastSynthesizeToFileText());
        assertEquals(new Locale("en", "US"), engineShadow.getCurrentLanguage());
        // Robolectric's engine writes the text itself into the file: put the audio an engine writes in its
        // place before the engine's completion reaches the main thread
        File engineOutput = engineShadow.getLastSynthesizeToFile();
        // The engine first writes a .wav named after the same base name.
        assertEquals("hello.wav", engineOutput.getName());
        // Writes a real 16 kHz mono 16-bit WAV over the engine's text, so the conversion that
        // follows has audio it can encode.
        FilesSoundUtils.createWavFileRx(engineOutput, tone(16000), 16000, 1, 16).blockingGet();

        File mp3 = (File) await(result);
        assertEquals("hello.mp3", mp3.getName());
        assertTrue(isMp3(mp3));
        // The intermediate WAV is deleted once the MP3 exists.
        assertFalse(engineOutput.exists());

        // a language the engine lacks restarts it; the engine in use stays until the new one is ready
        AtomicReference<Object> french = startSpeech("bonjour", "fr_FR", "bonjour", false);
        // Runs the engine restart posted to the main looper; a new TextToSpeech instance appears.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech restartedShadow = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertNotSame(engineShadow, restartedShadow);
        // The old engine is still running while the new one initializes.
        assertFalse(engineShadow.isShutdown());
        restartedShadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Even after the restart French is unavailable, so the request ends in a TTSException; the
        // old engine is then shut down and the new one kept.
        assertTrue(await(french) instanceof TTSException);
        assertTrue(engineShadow.isShutdown());
        assertFalse(restartedShadow.isShutdown());
    }

    @Test
    public void withoutDeviceEngineMicrosoftLanguagesFailWhenMicrosoftIsNotAllowed() {
        AtomicReference<Boolean> initialized = new AtomicReference<>();
        // No engine package is registered in this test, so init finds no device engine; its result
        // is awaited only so init has finished.
        textToSpeechService.init(context, initialized::set);
        await(initialized);

        Object result = speak("hello", "en-US", "hello", false);

        // With no device engine and no fallback allowed, the error code is the one for a language
        // only the remote service can speak.
        assertEquals(TTSException.ERROR_TTS_LANGUAGE_NOT_SUPPORTED_ONLY_MICROSOFT, TTSException.getTTSCodeError((Throwable) result));
    }

    @Test
    public void recordedSoundIsEncodedToMp3() throws IOException {
        // The WAV path is only named here; the conversion writes it from the given PCM, encodes
        // it, and leaves only the MP3 beside it.
        File wav = new File(context.getExternalFilesDir(FilesSoundUtils.DIR_SOUNDS), "tone.wav");

        File mp3 = FilesSoundUtils.convertPcmToMp3Rx(wav, tone(16000), 16000, 1, 16).blockingGet();

        assertEquals("tone.mp3", mp3.getName());
        assertTrue(isMp3(mp3));
        assertFalse(wav.exists());
    }
}
