/*
 * Stores one Boolean under a fixed key in the given SharedPreferences, with get() returning
 * defValue (false by default) while the key is absent.
 */
package com.sellevex.delegate.sharedpreferences

import android.content.SharedPreferences

/*
Example how to use

    class MyActivity
    {
        var mDefaultsBoolean by SharedPreferencesDelegateBoolean(getDefaultSharedPrefs(this), "DefaultsBoolean")
    }
 */
open class SharedPreferencesDelegateBoolean(
        private val prefs: SharedPreferences,
        private val key: String,
        private val defValue: Boolean = false) : SharedPreferencesDelegate<Boolean> {

    override fun get(): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    override fun set(newValue: Boolean) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // later get() sees the new value.
        prefs.edit().putBoolean(key, newValue).apply()
    }
}
