/*
 * Forwards analytics events to one replaceable Sender held statically, which is LogSenderImpl
 * until plant swaps it.
 */
package com.zenvafen.analytics.events

import android.os.Bundle

class AnalyticsSender {
    companion object {
        /**
         * Volatile so a sender planted on one thread is seen by send on any other.
         */
        @JvmStatic
        @Volatile
        private var instance: Sender = LogSenderImpl()

        @JvmStatic
        fun plant(sender: Sender): Unit {
            instance = sender
        }

        @JvmStatic
        fun send(key: String, bundle: Bundle): Unit {
            instance.send(key, bundle)
        }
    }
}
