/*
 * Stores one Int under a fixed key in the given SharedPreferences, with get() returning defValue
 * (0 by default) while the key is absent.
 */
package com.sellevex.delegate.sharedpreferences

import android.content.SharedPreferences

/*
Example how to use

    class MyActivity
    {
        var mDefaultsInt by SharedPreferencesDelegateInt(getDefaultSharedPrefs(this), "DefaultsInt")
    }
 */
open class SharedPreferencesDelegateInt(
        private val prefs: SharedPreferences,
        private val key: String,
        private val defValue: Int = 0) : SharedPreferencesDelegate<Int> {

    override fun get(): Int {
        // getInt throws ClassCastException if the key holds a value of another type.
        return prefs.getInt(key, defValue)
    }

    override fun set(newValue: Int) {
        prefs.edit().putInt(key, newValue).apply()
    }
}
