package com.zenvafen.configurationClient

/**
 * A configuration server answered with an HTTP error: code is the status, message its reason.
 */
class WebException(val code: Int, message: String) : Exception(message)
