/*
 * Checks that each property delegate over SharedPreferences returns its default on a new file and
 * returns what was last set, including when read through a second set of delegates on the same
 * preferences. Settings binds one property per delegate type, plain and cache variants, each to
 * its own key.
 */
package com.sellevex.delegate.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.sellevex.delegate.sharedpreferences.cache.SharedPreferencesCacheDelegateBoolean
import com.sellevex.delegate.sharedpreferences.cache.SharedPreferencesCacheDelegateString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesDelegatesTest {

    private class Settings(prefs: SharedPreferences) {
        /**
         * The third argument is what a property returns before anything is stored: true, 0.5f and
         * "none" here; count and language pass no default and read as the first assert shows.
         */
        var enabled by SharedPreferencesDelegateBoolean(prefs, "enabled", true)
        var count by SharedPreferencesDelegateInt(prefs, "count")
        var volume by SharedPreferencesDelegateFloat(prefs, "volume", 0.5f)
        var name by SharedPreferencesDelegateString(prefs, "name", "none")
        var pending by SharedPreferencesCacheDelegateBoolean(prefs, "pending", true)
        var language by SharedPreferencesCacheDelegateString(prefs, "language")
    }

    @Test
    fun delegatesKeepAndReturnValues() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("delegates", Context.MODE_PRIVATE)
        val settings = Settings(prefs)
        assertEquals(listOf(true, 0, 0.5f, "none", true, ""),
            listOf(settings.enabled, settings.count, settings.volume, settings.name, settings.pending, settings.language))

        settings.enabled = false
        settings.count = 7
        settings.volume = 0.25f
        settings.name = "Ana"
        settings.pending = false
        settings.language = "es"

        // A new set of delegates reads what the first one stored
        val again = Settings(prefs)
        assertEquals(listOf(false, 7, 0.25f, "Ana", false, "es"),
            listOf(again.enabled, again.count, again.volume, again.name, again.pending, again.language))
        // Reading the key straight from the preferences, bypassing any delegate, shows that the
        // cache delegate's write reaches the preferences themselves.
        assertEquals(false, prefs.getBoolean("pending", true))
    }
}
