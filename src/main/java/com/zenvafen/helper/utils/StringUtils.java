/*
 * Stateless static text helpers.
 */
package com.zenvafen.helper.utils;

/**
 * Small text helpers.
 */
public class StringUtils {

    /**
     * Upper-cases the first character: "english (United States)" becomes "English (United States)".
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // toUpperCase follows the default locale, so under a Turkish locale "i" becomes "İ".
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
