/*
 * Tints an ImageButton from a color resource or a color int; a null color clears the tint list,
 * and a resource id of 0 leaves the tint unchanged.
 */
package com.sellevex.extensions

import android.content.res.ColorStateList
import android.widget.ImageButton
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat

fun ImageButton.setTintedCompatRes(@ColorRes colorResId: Int?) {
    if (colorResId != 0) setTintedCompat(context.getColorCompat(colorResId))
}

fun ImageButton.setTintedCompat(@ColorInt color: Int?) {
    ImageViewCompat.setImageTintList(this, color?.let { ColorStateList.valueOf(it) })
}
