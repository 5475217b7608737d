/*
 * Converts between pixels and dp with the system display density, truncating toward zero: at
 * density 2.0, 101 px gives 50 dp. Also holds a margin comparison and a conversion where only 1 is
 * true.
 */
package com.sellevex.extensions

import android.content.res.Resources
import kotlin.math.abs

fun Int.toDp() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.equalWithMargin(compare: Int, margin: Int): Boolean {
    // Strict: 5 and 8 with margin 3 differ by exactly 3, so the result is false.
    return abs(this - compare) < margin
}

fun Int.toBoolean() = this == 1
