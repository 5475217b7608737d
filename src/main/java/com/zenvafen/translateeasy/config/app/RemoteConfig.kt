/*
 * Holds a pending-activation flag backed by SharedPreferences through a delegate, with its key
 * scoped by the given prefix.
 */
package com.zenvafen.translateeasy.config.app

import android.content.SharedPreferences

import com.sellevex.delegate.sharedpreferences.cache.SharedPreferencesCacheDelegateBoolean

class RemoteConfig(prefs: SharedPreferences, prefix: String) {
    /**
     * The prefix keeps instances sharing one prefs file apart, e.g. "main:k_pending_activation".
     */
    private val pendingActivationDelegate = SharedPreferencesCacheDelegateBoolean(prefs, "$prefix:k_pending_activation", true)

    var pendingActivation by pendingActivationDelegate

}
