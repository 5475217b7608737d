/*
 * next() counts an attempt and currentDelay() then gives its wait; reset() starts the count over.
 */
package com.sellevex.premium.gms.retries

/**
 * How many times, and after which delay, a failed operation is tried again.
 */
interface RetryStrategy {
    /**
     * Counts one more attempt; false when no attempt is left.
     */
    fun next(): Boolean

    fun hasNext(): Boolean

    fun reset()

    /**
     * Delay in milliseconds before the attempt counted by the last [next].
     */
    fun currentDelay(): Long
}
