package com.zenvafen.helper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import loopback.LoopbackServer;

/**
 * Test support: starts the loopback server (stubs/java/loopback) that answers the API host names, which
 * the surefire argLine maps to 127.0.0.1, and waits for callbacks that arrive on the main looper.
 */
public final class LoopbackServices {

    private LoopbackServices() {
    }

    public static void start() {
        try {
            LoopbackServer.startOnce();
        } catch (Exception e) {
            throw new IllegalStateException("The loopback server did not start", e);
        }
    }

    /**
     * The keys the app passes to its services; the loopback server takes any non-empty key and refuses a
     * request without one. The names given are left out.
     */
    public static Map<String, String> keysWithout(String... missing) {
        Map<String, String> keys = new HashMap<>();
        keys.put("microsoft", "test-microsoft-key");
        keys.put("microsoft_speech", "test-microsoft-speech-key");
        keys.put("google", "test-google-key");
        keys.put("naver_client_id", "test-naver-id");
        keys.put("naver_secret_key", "test-naver-secret");
        keys.put("priridex", "test-priridex-key");
        keys.put("priridex_client", "test-priridex-client-key");
        keys.put("words_api", "test-words-api-key");
        for (String name : missing) {
            keys.remove(name);
        }
        return keys;
    }

    /**
     * Runs the main looper until the reference is set (callbacks of Retrofit, loopj and Rx come there).
     */
    public static <T> T await(AtomicReference<T> result) {
        for (int i = 0; i < 3000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (result.get() == null) {
            fail("No answer within 30 s");
        }
        return result.get();
    }
}
