/*
 * One call per event: a key that names it and its values in a Bundle.
 */
package com.zenvafen.analytics.events

import android.os.Bundle

/**
 * Where AnalyticsSender sends its events; planted with AnalyticsSender.plant.
 */
interface Sender {
    fun send(key: String, bundle: Bundle)
}
