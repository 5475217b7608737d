/*
 * Decodes a bitmap from a file descriptor in two passes. A bounds-only decode fills in the image
 * size, calculateInSampleSize applies maxPixels to the options, and a second full decode returns
 * the bitmap or null.
 */
package com.sellevex.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileDescriptor

fun FileDescriptor.getBitmap(
    maxPixels: Long = 3686400L,
    qualityConfig: Bitmap.Config? = null
): Bitmap? {
    return BitmapFactory.Options().apply {
        // A null qualityConfig leaves the decoder's default config in place.
        qualityConfig?.let {
            inPreferredConfig = it
        }
        inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(this@getBitmap, null, this)
        calculateInSampleSize(maxPixels)
        inJustDecodeBounds = false
    }.run {
        BitmapFactory.decodeFileDescriptor(this@getBitmap, null, this)
    }
}
