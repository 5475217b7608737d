package com.sellevex.premium.launcher

/**
 * Wraps a raw result code; the value class avoids allocating an object on most call paths.
 */
@JvmInline
value class PanelResult(val code: Int) {

    /**
     * PURCHASED is -1 and CANCELED is 0, matching Android's RESULT_OK and RESULT_CANCELED.
     */
    companion object {
        /**
         * Result code for html dialog errors.
         */
        const val HTML_ERROR = -10

        /**
         * Result code for successful premium panel purchase
         */
        const val PURCHASED = -1

        /**
         * Result code for panel canceled by user
         */
        const val CANCELED = 0
    }

    /**
     * Check if the user purchased from the panel
     */
    val isPurchased get() = code == PURCHASED
    /**
     * Check if the user canceled from the panel
     */
    val isCanceled get() = code == CANCELED

    /**
     * Check if HTML panel error
     */
    val isHtmlError get() = code == HTML_ERROR
}
