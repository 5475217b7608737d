/*
 * Allows up to maxRetries attempts with a constant delay; next returns false once the limit is
 * reached, until reset is called.
 */
package com.sellevex.premium.gms.retries

class SimpleRetryStrategy(
    private val maxRetries: Int,
    private val delay: Long = 0
) : RetryStrategy {
    private var attempts = 0

    override fun next(): Boolean {
        val hasNext = hasNext()
        if (hasNext) attempts += 1
        return hasNext
    }

    override fun hasNext(): Boolean = attempts < maxRetries

    override fun reset() {
        attempts = 0
    }

    override fun currentDelay(): Long = delay
}
