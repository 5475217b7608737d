/*
 * Holds a one-shot consumed flag: the first synchronized consumeEvent call returns true, later
 * calls false.
 */
package com.sellevex.core.type

abstract class EventParent {
    @get:Synchronized
    var isConsumed = false
        private set

    @Synchronized
    protected fun consumeEvent(): Boolean {
        if (!isConsumed) {
            isConsumed = true
            return true
        }
        return false
    }
}
