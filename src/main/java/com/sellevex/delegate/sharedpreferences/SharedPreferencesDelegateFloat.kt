/*
 * Stores one Float under a fixed key in the given SharedPreferences, with get() returning defValue
 * (0f by default) while the key is absent.
 */
package com.sellevex.delegate.sharedpreferences

import android.content.SharedPreferences

/*
Example how to use

    class MyActivity
    {
        var mDefaultsFloat by SharedPreferencesDelegateFloat(getDefaultSharedPrefs(this), "DefaultsFloat")
    }
 */
open class SharedPreferencesDelegateFloat(
        private val prefs: SharedPreferences,
        private val key: String,
        private val defValue: Float = 0f) : SharedPreferencesDelegate<Float> {

    override fun get(): Float {
        // getFloat throws ClassCastException if the key holds a value of another type.
        return prefs.getFloat(key, defValue)
    }

    override fun set(newValue: Float) {
        prefs.edit().putFloat(key, newValue).apply()
    }
}
