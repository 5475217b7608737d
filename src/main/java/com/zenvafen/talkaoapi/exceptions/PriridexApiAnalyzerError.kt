package com.zenvafen.talkaoapi.exceptions

/**
 * Thrown by PriridexApiClient; the cause is the failure underneath.
 */
class PriridexApiAnalyzerError(message: String, cause: Throwable) : Exception(message, cause)
