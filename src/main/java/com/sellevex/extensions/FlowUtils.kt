/*
 * Wraps a flow so failures reach a callback: onError reports upstream errors and then completes
 * normally, while onErrorButThrow reports every error, including downstream ones and cancellation,
 * and rethrows it.
 */
package com.sellevex.extensions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.onError(onError: (Throwable) -> Unit) = flow<T> {
    // True only while emit runs, so exceptions from downstream collectors are rethrown rather than
    // reported.
    var inDownstream = false
    try {
        collect {
            inDownstream = true
            emit(it)
            inDownstream = false
        }
    } catch (t: Throwable) {
        if (inDownstream || t is CancellationException) throw t
        onError(t)
    }
}

fun <T> Flow<T>.onErrorButThrow(onError: (Throwable) -> Unit) = flow<T> {
    try {
        collect { emit(it) }
    } catch (t: Throwable) {
        onError(t)
        throw t
    }
}
