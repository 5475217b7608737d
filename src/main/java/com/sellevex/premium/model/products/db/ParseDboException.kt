package com.sellevex.premium.model.products.db

/**
 * A stored product row holds a value the model does not know.
 */
class ParseDboException(message: String) : Exception(message)
