/*
 * Pairs a purchase response code with the exception behind it, as a throwable.
 */
package com.sellevex.premium.subscription

class PurchaseError(val response: Int, val error: Exception) : Throwable() {

    companion object {
        const val CANCEL_RESPONSE = 10000
        const val NO_ACTIVITY = 10001
        /**
         * A single shared instance, built once with the companion.
         */
        val noActivityError = PurchaseError(NO_ACTIVITY, Exception("No se ha indicado el activity"))
    }
}
