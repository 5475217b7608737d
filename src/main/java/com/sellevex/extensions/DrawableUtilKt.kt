/*
 * Start, stop and callback-clearing helpers for animated vector drawables that accept any
 * Drawable. They act only when it is an AnimatedVectorDrawableCompat or, on API 23 and later, a
 * platform AnimatedVectorDrawable; any other drawable is left untouched. Start and stop check
 * isRunning first, so a repeated call has no further effect.
 */
package com.sellevex.extensions

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

fun Drawable.startVectorDrawableAnimation() {
    if (this is AnimatedVectorDrawableCompat) {
        if (!this.isRunning)
            this.start()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (this is AnimatedVectorDrawable) {
            if (!this.isRunning)
                this.start()
        }
    }
}

fun Drawable.clearAnimatedVectorDrawableCallbacks() {
    if (this is AnimatedVectorDrawableCompat) {
        this.clearAnimationCallbacks()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (this is AnimatedVectorDrawable) {
            this.clearAnimationCallbacks()
        }
    }
}

fun Drawable.stopAnimateVectorDrawable() {
    if (this is AnimatedVectorDrawableCompat) {
        if (this.isRunning)
            this.stop()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (this is AnimatedVectorDrawable) {
            if (this.isRunning)
                this.stop()
        }
    }
}
