/*
 * Keeps an Int preference in memory after its first read or write, so later reads skip
 * SharedPreferences and writes of the same value are skipped.
 */
package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import com.sellevex.delegate.sharedpreferences.SharedPreferencesDelegateInt

class SharedPreferencesCacheDelegateInt(
    prefs: SharedPreferences,
    key: String,
    defValue: Int = 0
) : SharedPreferencesDelegateInt(prefs, key, defValue) {
    private var cache: Int? = null
    override fun get(): Int = cache ?: super.get().also {
        cache = it
    }

    override fun set(newValue: Int) {
        // The null check is already covered by the inequality, so a set before any get always
        // writes through.
        if (cache == null || cache != newValue) {
            cache = newValue
            super.set(newValue)
        }
    }
}
