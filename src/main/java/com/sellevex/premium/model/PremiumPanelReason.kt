/*
 * Lists the reasons a premium panel is shown, each with a numeric code and a text label, and maps
 * a stored code back to its constant.
 */
package com.sellevex.premium.model

enum class PremiumPanelReason(val value: Int, val description: String) {
    UNDEFINED(0, "launch"),
    TALK(1000, "talk"),
    CONNECT(1001, "connect"),
    CROWN(1002, "crown"),
    SETTINGS(1003, "settings"),
    PREMIUM_LANGUAGE(1004, "premium_language"),
    TRANSLATION_SIZE_LIMIT(1005, "translation_size_limit"),
    TRANSLATION_PER_DAY_LIMIT(1006, "translation_per_day_limit"),
    EXIT_PANEL(1007, "exit_panel"),
    TALK_LIMIT(1008, "talk_limit"),
    CONNECT_LIMIT(1009, "connect_limit"),
    AUTOMIC(1010, "automic"),
    FIRST(1011, "first"),
    OTHER(1012, "other"),
    PUSH_NOTIFICATION(1013, "push_notification"),
    OCR_LIMIT(1014, "ocr_limit"),
    PDF_SCROLL(1015, "pdf_scroll"),
    PDF_SUBSCRIBE(1016, "pdf_subscribe"),

    DOCUMENT_TRANSLATION(1017, "document_translation"),
    UNKNOWN(1018, "unknown"),

    CONVERSION_LIMIT(1019, "conversion_limit"),
    SCAN_LIMIT(1020, "");

    companion object {
        @JvmStatic
        fun getReason(value: Int): PremiumPanelReason {
            for (reason in PremiumPanelReason.values()) {
                if (reason.value == value) return reason
            }
            return UNDEFINED
        }
    }
}
