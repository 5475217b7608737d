/*
 * Returns an empty defaults map whatever the context, and @JvmStatic lets Java call it as a static
 * method.
 */
package com.sellevex.firebase

import android.content.Context

/**
 * Remote Config defaults of the app-update check. The check's keys are read by no screen of this
 * app, so it sets no defaults of its own: the app's come from RemoteConfigDefaults.
 */
object UpdateFirebaseHelper {

    @JvmStatic
    fun getDefaults(context: Context): Map<String, Any> = emptyMap()
}
