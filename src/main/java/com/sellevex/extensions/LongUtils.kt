/*
 * Treats a Long as epoch milliseconds and formats it through Date.
 */
package com.sellevex.extensions

import java.util.Date

fun Long.toDateString(format: String = "dd/MM/yyyy HH:mm"): String =
        toDate().toDateString(format)

fun Long.toDate() = Date(this)
