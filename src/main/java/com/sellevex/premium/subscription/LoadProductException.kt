package com.sellevex.premium.subscription

/**
 * The products could not be loaded from the billing service.
 */
class LoadProductException(message: String, cause: Throwable) : Exception(message, cause)
