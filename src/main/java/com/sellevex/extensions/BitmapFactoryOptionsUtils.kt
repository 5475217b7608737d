/*
 * Sets inSampleSize from the decoded bounds when the pixel count exceeds maxPixels.
 */
package com.sellevex.extensions

import android.graphics.BitmapFactory
import kotlin.math.roundToInt

fun BitmapFactory.Options.calculateInSampleSize(maxPixels: Long = 3_686_400) {
    inSampleSize = 1
    if (outWidth * outHeight > maxPixels) {
        // Integer division happens before the float conversion. Example: 8,000,000 px / 3,686,400
        // gives 2, so inSampleSize becomes 2.
        inSampleSize = (outHeight * outWidth / maxPixels * 1f).roundToInt()
    }
}
