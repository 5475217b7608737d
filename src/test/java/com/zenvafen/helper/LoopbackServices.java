/*
 * Shared helpers for tests that talk to the loopback server. start brings the server up,
 * keysWithout builds the key map whose gaps decide which services refuse, and await blocks until
 * an asynchronous result lands in an AtomicReference. A test calls start once, passes
 * keysWithout(...) to the code under test and then waits with await.
 */
package com.zenvafen.helper;

import static com.zenvafen.translateeasy.screens.ScreensTestSupport.waitFor;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import loopback.LoopbackServer;
import loopback.appservers.AppServersStub;

/**
 * Test support: starts the loopback server (stubs/java/loopback) that answers the API host names, which
 * the surefire argLine maps to 127.0.0.1, and waits for callbacks that arrive on the main looper.
 */
public final class LoopbackServices {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private LoopbackServices() {
    }

    public static void start() {
        try {
            LoopbackServer.startOnce();
        } catch (Exception e) {
            // A failure to start is rethrown unchecked, so callers in @BeforeClass need no throws
            // clause.
            throw new IllegalStateException("The loopback server did not start", e);
        }
    }

    /**
     * The keys the app passes to its services; the loopback server takes any non-empty key and refuses a
     * request without one. The names given are left out.
     */
    public static Map<String, String> keysWithout(String... missing) {
        // The shared map is copied, so removing names never changes AppServersStub.API_KEYS; a
        // name that is not present is simply ignored by remove.
        Map<String, String> keys = new HashMap<>(AppServersStub.API_KEYS);
        for (String name : missing) {
            keys.remove(name);
        }
        return keys;
    }

    /**
     * Runs the main looper until the reference is set (callbacks of Retrofit, loopj and Rx come there).
     */
    public static <T> T await(AtomicReference<T> result) {
        try {
            // A null reference counts as no answer yet. A callback that delivers null therefore
            // never ends the wait and is reported as a 30 s timeout.
            if (!waitFor(() -> result.get() != null, 30)) {
                fail("No answer within 30 s");
            }
        } catch (Exception e) {
            // fail throws an AssertionError, which is not an Exception, so it passes through
            // unchanged. Only exceptions thrown by waitFor are wrapped here.
            throw new AssertionError(e);
        }
        return result.get();
    }
}
