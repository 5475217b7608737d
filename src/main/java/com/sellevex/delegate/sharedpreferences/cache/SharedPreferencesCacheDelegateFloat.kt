/*
 * Caches a Float preference in memory: the first read goes through the parent delegate and is
 * kept, and writes reach storage only when the value changes.
 */
package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import com.sellevex.delegate.sharedpreferences.SharedPreferencesDelegateFloat

class SharedPreferencesCacheDelegateFloat(
    prefs: SharedPreferences,
    key: String,
    defValue: Float = 0f
) : SharedPreferencesDelegateFloat(prefs, key, defValue) {
    private var cache: Float? = null
    override fun get(): Float {
        return cache ?: super.get().also {
            cache = it
        }
    }

    /**
     * A set before any get always writes through, because a null cache never equals newValue.
     */
    override fun set(newValue: Float) {
        if (cache != newValue) {
            cache = newValue
            super.set(newValue)
        }
    }
}
