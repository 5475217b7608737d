/*
 * View extension functions that adjust margins, padding, the bottom inset for on-screen keys, the
 * background ripple and focus. Each changes only the receiver view and keeps no state.
 */
package com.sellevex.extensions

import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * Sets the given margins in pixels; a null side keeps its current margin. Views whose layout
 * params carry no margins are left as they are.
 */
fun View.setMargins(
    marginStart: Int? = null,
    marginTop: Int? = null,
    marginEnd: Int? = null,
    marginBottom: Int? = null
) {
    // as? turns both a null layoutParams and params without margins into null, so the elvis return
    // covers both.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    marginStart?.let { params.marginStart = it }
    marginTop?.let { params.topMargin = it }
    marginEnd?.let { params.marginEnd = it }
    marginBottom?.let { params.bottomMargin = it }
    // Assigning the params back goes through setLayoutParams, which asks for a new layout so the
    // new margins show.
    layoutParams = params
}

/**
 * Sets the given paddings in pixels, truncated to whole pixels; a null side keeps its current
 * padding.
 */
fun View.setPaddingCustom(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // toInt truncates toward zero: 12.9f gives 12 and -0.5f gives 0.
    setPadding(
        left?.toInt() ?: paddingLeft,
        top?.toInt() ?: paddingTop,
        right?.toInt() ?: paddingRight,
        bottom?.toInt() ?: paddingBottom
    )
}

/**
 * On devices with on-screen (virtual) keys the bottom padding becomes the navigation bar height,
 * so the content is not drawn under the keys. Devices with hardware keys are left as they are.
 */
fun View.paddingVirtualKeys() {
    val hasHardwareKeys = ViewConfiguration.get(context).hasPermanentMenuKey() ||
            KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    if (hasHardwareKeys) return
    // getIdentifier returns 0 when the framework has no such dimension, and the padding then stays
    // as it is.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    if (resourceId > 0) {
        // The inset replaces the bottom padding rather than adding to it.
        setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(resourceId))
    }
}

/**
 * Sets the theme's borderless (circular) ripple as background.
 */
fun View.addCircleRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Takes the focus and shows the soft keyboard for this view, retrying until it shows.
 */
fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    context.showKeyBoardFix(this)
}
