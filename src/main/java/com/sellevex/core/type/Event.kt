package com.sellevex.core.type

/**
 * EventParent is the parent class of Events.
 * Thus an event cannot be called twice. Only one operation Event can be launched.
 * Be careful the elseBlock is run in the sync calling thread.
 * So you can launch multiple Events, the first comes first served, other is ignored (second lambda is run if the event is already consumed)
 */


/**
 * Class to wrap data in order to create single event easily
 * (Event is consumed only once)
 * Be careful, an event has a content. So if you have no content (Boolean for example) you can derive from EventEmpty
 */
open class Event<T>(
    val element: T
) : EventParent() {
    /**
     * Locks on this event, so the check in consumeEvent and the block that follows run as one step
     * and a second caller waits, then takes the else branch.
     */
    @Synchronized
    fun consume(
        block: Event<T>.(T) -> Unit = {},
        elseblock: Event<T>.(T) -> Unit
    ): Boolean {
        return if (consumeEvent()) {
            block(this, element)
            true
        } else {
            elseblock(this, element)
            false
        }
    }

    @Synchronized
    fun consume(block: Event<T>.(T) -> Unit = {}): Boolean {
        // Passes an empty else block, so a repeat call does nothing and just returns false.
        return consume(block, {})
    }
}
