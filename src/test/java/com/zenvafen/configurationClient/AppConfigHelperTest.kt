/*
 * Checks how AppConfigHelper downloads the application configuration from a list of servers, using
 * two MockWebServer instances: one that only answers 503 and one that asks for Basic credentials.
 * Each test sets up the responses, starts the servers and builds the helper from Parameters
 * pointing at their URLs. It then calls downloadApplicationConfiguration and reads back the
 * recorded requests in arrival order to see what the helper actually sent. tearDown shuts both
 * servers down after every test.
 */
package com.zenvafen.configurationClient

import okhttp3.Credentials
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigHelperTest {

    /**
     * Answers only with 503, so the helper has to move on to the next Parameters entry to get any
     * configuration.
     */
    private val failing = MockWebServer()
    private val config = MockWebServer()

    @After
    fun tearDown() {
        failing.shutdown()
        config.shutdown()
    }

    @Test
    fun fetchesConfigWithBasicAuthFromTheNextServer() {
        failing.enqueue(MockResponse().setResponseCode(503))
        // Only a request with exactly the Basic header for app/secret gets the JSON body. Any
        // other request gets a 401 with a Basic challenge, and that challenge is what makes the
        // helper send its credentials.
        config.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.getHeader("Authorization") == Credentials.basic("app", "secret"))
                    MockResponse().setBody("""{"ads":true}""")
                else
                    MockResponse().setResponseCode(401).setHeader("WWW-Authenticate", "Basic realm=\"config\"")
        }
        failing.start()
        config.start()

        val helper = AppConfigHelper(arrayOf(
            AppConfigHelper.Parameters(failing.url("/").toString(), "app", "secret", "android", "translator", "default"),
            AppConfigHelper.Parameters(config.url("/").toString(), "app", "secret", "android", "translator", "default")
        ))

        assertEquals("""{"ads":true}""", helper.downloadApplicationConfiguration())
        // The path comes from the last three Parameters values: android, translator and default
        // give /v1/android/translator/default.json.
        assertEquals("/v1/android/translator/default.json", failing.takeRequest().path)
        // The second server receives two requests in order: first one without credentials, which
        // gets the challenge, then the retry carrying the Basic header.
        val first = config.takeRequest()
        assertNull(first.getHeader("Authorization"))
        assertEquals("/v1/android/translator/default.json", first.path)
        assertEquals(Credentials.basic("app", "secret"), config.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun rejectedCredentialsAreSentOnceAndReportedAsWebException() {
        config.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().setResponseCode(401).setHeader("WWW-Authenticate", "Basic realm=\"config\"")
        }
        config.start()
        val helper = AppConfigHelper(arrayOf(
            AppConfigHelper.Parameters(config.url("/").toString(), "app", "wrong", "android", "translator", "default")
        ))

        // runCatching turns the thrown exception into a value, so its type and code can be checked
        // instead of ending the test.
        val error = runCatching { helper.downloadApplicationConfiguration() }.exceptionOrNull()
        assertTrue(error is WebException)
        assertEquals(401, (error as WebException).code)
        // Two requests means the wrong credentials were sent once after the unauthenticated
        // attempt, and the second 401 caused no further retry.
        assertEquals(2, config.requestCount)
    }
}
