package com.zenvafen.talkaoapi.exceptions

/**
 * Thrown by PriridexApiClient; the cause is the failure underneath.
 */
class PriridexApiSynonymsError(message: String, cause: Throwable) : Exception(message, cause)
