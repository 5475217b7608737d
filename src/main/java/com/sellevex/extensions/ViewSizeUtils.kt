/*
 * Watches a view's layout size and sets its layout width or height. Each watcher adds a
 * layout-change listener that compares new and old bounds and calls back only when the watched
 * dimension changed. The code shown never removes these listeners, so each call adds another one.
 */
package com.sellevex.extensions

import android.view.View

/**
 * Width is compared first, then height; the callback gets the view's current width and height, so
 * going from 100x50 to 100x80 calls it with (100, 80). A null receiver adds nothing and returns
 * null.
 */
fun View?.onSizeChange(onNewSize: (width: Int, height: Int) -> Unit) = this?.apply {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            ((right - left).takeIf { it != oldRight - oldLeft }
                ?: (bottom - top).takeIf { it != oldBottom - oldTop })
                ?.let {
                    onNewSize(this@apply.width, this@apply.height)
                }
        }
    })
}

fun View?.onHeightChange(onNewSize: (height: Int) -> Unit) = this?.apply {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            (bottom - top).takeIf { it != oldBottom - oldTop }
                ?.let {
                    onNewSize(this@apply.height)
                }
        }
    })
}

fun View?.onWidthChange(onNewSize: (width: Int) -> Unit) = this?.apply {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            (right - left).takeIf { it != oldRight - oldLeft }
                ?.let {
                    onNewSize(this@apply.width)
                }
        }
    })
}

fun View.setNewWidth(width: Float) {
    setNewWidth(width.toInt())
}

fun View.setNewHeight(height: Float) {
    setNewHeight(height.toInt())
}

fun View.setNewWidth(width: Int) {
    // Assigning layoutParams back, rather than only changing a field, makes the view request a new
    // layout; the Float overloads truncate, so 12.7f becomes 12.
    layoutParams = layoutParams.also {
        it.width = width
    }
}

fun View.setNewHeight(height: Int) {
    layoutParams = layoutParams.also {
        it.height = height
    }
}
