package com.sellevex.core.type

/**
 * Class to react to existence only
 * (can be consumed only once)
 */
open class EventEmpty  :
    EventParent() {
    /**
     * Only the first call returns true and runs block; every later call runs elseblock in the
     * calling thread.
     */
    @Synchronized
    fun consume(block: () -> Unit = {}, elseblock: () -> Unit): Boolean {
        return if (consumeEvent()) {
            block()
            true
        } else {
            elseblock()
            false
        }
    }

    @Synchronized
    fun consume(block: () -> Unit = {}): Boolean {
        return consume(block, {})
    }
}
