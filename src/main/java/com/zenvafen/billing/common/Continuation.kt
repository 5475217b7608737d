/*
 * Lets callers implement a coroutine Continuation through separate success and failure callbacks.
 * resumeWith splits the Result and calls exactly one of them.
 */
package com.zenvafen.billing.common

abstract class Continuation<T> : kotlin.coroutines.Continuation<T> {

    abstract fun resume(value: T)

    abstract fun resumeWithException(exception: Throwable)

    override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            resume(result.getOrThrow())
        } else {
            resumeWithException(exception)
        }
    }

}
