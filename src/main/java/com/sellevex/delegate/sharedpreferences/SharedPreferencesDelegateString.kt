/*
 * Stores one String under a fixed key in the given SharedPreferences, with get() returning
 * defValue (empty by default) while the key is absent.
 */
package com.sellevex.delegate.sharedpreferences

import android.content.SharedPreferences

/*
Example how to use

    class MyActivity
    {
        var mDefaults by SharedPreferencesDelegateString(getDefaultSharedPrefs(this), "Defaults")
    }
 */
open class SharedPreferencesDelegateString(
        private val prefs: SharedPreferences,
        private val key: String,
        private val defValue: String = "") : SharedPreferencesDelegate<String> {

    override fun get(): String {
        // getString has a nullable return type, so the elvis operator keeps the result non-null by
        // falling back to defValue.
        return prefs.getString(key, defValue) ?: defValue
    }

    override fun set(newValue: String) {
        prefs.edit().putString(key, newValue).apply()
    }
}
