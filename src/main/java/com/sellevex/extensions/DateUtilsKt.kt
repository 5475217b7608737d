/*
 * Formats a Date with a pattern under Locale.ROOT, so the device locale does not change the
 * output.
 */
package com.sellevex.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toDateString(format: String = "dd/MM/yyyy HH:mm"): String =
    SimpleDateFormat(format, Locale.ROOT).format(this)
