/*
 * Counts retry attempts up to maxRetries and doubles the delay on each attempt, starting from
 * initialDelay; currentDelay caps the reported value at maxDelay.
 */
package com.sellevex.premium.gms.retries

class ExponentialRetryStrategy(
    private val maxRetries: Int,
    private val initialDelay: Long,
    private val maxDelay: Long
) : RetryStrategy {
    private var attempt = 0
    private var delay: Long = 0

    override fun next(): Boolean {
        val hasNext = hasNext()
        if (hasNext) {
            attempt += 1
            // For example, with initialDelay 100 and maxDelay 300, the stored delays are 100, 200
            // and 400, and the third is reported as 300.
            delay = if (delay == 0L) initialDelay else delay * 2
        }
        return hasNext
    }

    override fun hasNext(): Boolean = attempt < maxRetries

    override fun reset() {
        attempt = 0
        delay = 0
    }

    override fun currentDelay(): Long = delay.coerceAtMost(maxDelay)
}
