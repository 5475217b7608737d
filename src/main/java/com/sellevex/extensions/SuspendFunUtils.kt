/*
 * Calls a suspending block up to retries times, passing each caught Exception and its zero-based
 * attempt index to errorBlock; the last attempt is unguarded, so its exception reaches the caller.
 */
package com.sellevex.extensions

import kotlinx.coroutines.delay

/**
 * Retry suspendable function [block]
 * when gets exception execute [errorBlock]
 * and retry [block]
 */
suspend inline fun <R> retry(
    block: suspend () -> R,
    errorBlock: suspend (ex: Exception, retryNum: Int) -> Unit,
    retries: Int = 1,
    delayRetry: Long = 0L
): R {
    // Retries of 1 or less skip this loop, giving one unguarded call with no delay.
    repeat(retries - 1) { actualRetry ->
        try {
            if (actualRetry > 0) {
                delay(delayRetry)
            }
            return block()
        } catch (ex: Exception) {
            errorBlock(ex, actualRetry)
        }
    }
    if (retries > 1) {
        delay(delayRetry)
    }
    return block()
}
