/*
 * Writes each event to the log at debug level under one fixed tag, key first and then the bundle's
 * text.
 */
package com.zenvafen.analytics.events

import android.os.Bundle
import android.util.Log

/**
 * The default Sender until another is planted: writes each event to the log.
 */
class LogSenderImpl : Sender {
    override fun send(key: String, bundle: Bundle) {
        Log.d(TAG, "$key: $bundle")
    }

    private companion object {
        const val TAG = "AnalyticsSender"
    }
}
