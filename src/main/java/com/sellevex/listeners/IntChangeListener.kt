package com.sellevex.listeners

/**
 * Told each new Int value, such as the page a pager settles on.
 */
interface IntChangeListener {
    fun onNewValue(newValue: Int)
}
