/*
 * Caches a String preference in memory, reading through the parent delegate once and writing back
 * only values that differ from the cached one.
 */
package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import com.sellevex.delegate.sharedpreferences.SharedPreferencesDelegateString

class SharedPreferencesCacheDelegateString(
    prefs: SharedPreferences,
    key: String,
    defValue: String = ""
) : SharedPreferencesDelegateString(prefs, key, defValue) {
    /**
     * The cached copy is never reset, so outside edits to the key stay hidden for the lifetime of
     * this delegate.
     */
    private var cache: String? = null
    override fun get(): String {
        return cache ?: super.get().also { cache = it }
    }

    override fun set(newValue: String) {
        if (cache != newValue) {
            cache = newValue
            super.set(newValue)
        }
    }
}
