/*
 * Keeps an in-memory copy of a Boolean preference, so repeated reads skip SharedPreferences and
 * writing an unchanged value is skipped.
 */
package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import com.sellevex.delegate.sharedpreferences.SharedPreferencesDelegateBoolean

class SharedPreferencesCacheDelegateBoolean(
    prefs: SharedPreferences,
    key: String,
    defValue: Boolean = false
) : SharedPreferencesDelegateBoolean(prefs, key, defValue) {

    /**
     * Null until the first get or set and never cleared, so later changes to the key made
     * elsewhere are not seen.
     */
    private var cache: Boolean? = null
    override fun get(): Boolean {
        return cache ?: super.get().also {
            cache = it
        }
    }

    override fun set(newValue: Boolean) {
        if (cache != newValue) {
            cache = newValue
            super.set(newValue)
        }
    }
}
