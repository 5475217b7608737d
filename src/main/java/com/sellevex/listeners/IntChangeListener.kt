/*
 * Single-method callback; implementations get only the new value, never the previous one.
 */
package com.sellevex.listeners

/**
 * Told each new Int value (a page, a step).
 */
interface IntChangeListener {
    fun onNewValue(newValue: Int)
}
