/*
 * Text-to-speech exception that carries an integer error code, which stays ERROR_TTS_GENERIC when
 * a constructor is given no type. Companion helpers classify any Throwable: anything that is not a
 * TTSException yields false, or ERROR_NOT_TTS_CONTROLATED for the code.
 */
package com.sellevex.sound.tts.exception

import kotlin.jvm.JvmStatic

class TTSException: Exception {
    var errorType = ERROR_TTS_GENERIC
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, type: Int) : super(message) { errorType = type }
    constructor(message: String, cause: Throwable) : super(message, cause)
    /**
     * Delegates to the message-and-cause constructor, then replaces the default code.
     */
    constructor(message: String, cause: Throwable, type: Int) : this(message, cause) { errorType = type}
    constructor(cause: Throwable) : super(cause)

    /**
     * The range covers codes 1 through 3, so the three HMS codes must stay contiguous; a new code
     * numbered between them would count as an HMS failure.
     */
    fun isHMSFAIL() = errorType in ERROR_TTS_LANGUAGE_NOT_SUPPORTED_HMS..ERROR_TTS_CANT_USE_HMS
    /**
     * Both unsupported-language codes count, but ERROR_TTS_LANGUAGE_NOT_SUPPORTED_ONLY_MICROSOFT
     * does not.
     */
    fun isNotSupportedLanguage() = errorType == ERROR_TTS_LANGUAGE_NOT_SUPPORTED_HMS || errorType == ERROR_TTS_LANGUAGE_NOT_SUPPORTED

    companion object {
        const val ERROR_TTS_GENERIC = 0
        const val ERROR_TTS_LANGUAGE_NOT_SUPPORTED_HMS = 1
        const val ERROR_TTS_FAIL_HMS = 2
        const val ERROR_TTS_CANT_USE_HMS = 3
        const val ERROR_TTS_LANGUAGE_NOT_SUPPORTED = 4
        const val ERROR_TTS_SPEAKER = 5
        const val ERROR_TTS_LANGUAGE_NOT_SUPPORTED_ONLY_MICROSOFT = 6
        const val ERROR_NOT_TTS_CONTROLATED = -1

        @JvmStatic fun isHMSFAIL(e: Throwable) = (e as? TTSException)?.isHMSFAIL() ?: false
        @JvmStatic fun isNotSupportedLanguage(e: Throwable) = (e as? TTSException)?.isNotSupportedLanguage() ?: false
        @JvmStatic fun isTTSException(e: Throwable) = e is TTSException
        @JvmStatic fun getTTSCodeError(e: Throwable) = (e as? TTSException)?.errorType ?: ERROR_NOT_TTS_CONTROLATED
    }
}
