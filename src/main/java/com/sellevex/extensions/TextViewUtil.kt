/*
 * Extension helpers for a TextView: set its text through the string's toHtml conversion, and
 * switch the style of its current typeface (bold, normal, or any style constant).
 */
package com.sellevex.extensions

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setTextHtml(text: String) {
    setText(text.toHtml())
}

fun TextView.setStyleTypeFace(style: Int) {
    typeface = Typeface.create(typeface, style)
}

fun TextView.setBoldTypeface() {
    setTypeface(typeface, Typeface.BOLD)
}

fun TextView.setNormalTypeface() {
    setTypeface(typeface, Typeface.NORMAL)
}
