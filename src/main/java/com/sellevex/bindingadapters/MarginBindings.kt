/*
 * Binding adapters that turn a Float margin into an Int and pass it to setMargins, for one side or
 * for all four, including an adapter for the standard android:layout_marginTop attribute. Each
 * call passes only the sides it names.
 */
package com.sellevex.bindingadapters

import android.view.View

import androidx.databinding.BindingAdapter

import com.sellevex.extensions.setMargins

@BindingAdapter("android:layout_marginTop")
fun View.setLayoutMarginTopLegacy(margin: Float?) {
    // toInt truncates toward zero, so 12.7 becomes 12 and -0.5 becomes 0.
    setMargins(marginTop = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginTop")
fun View.setLayoutMarginTop(margin: Float?) {
    setMargins(marginTop = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginStart")
fun View.setLayoutMarginStart(margin: Float?) {
    setMargins(marginStart = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginEnd")
fun View.setLayoutMarginEnd(margin: Float?) {
    setMargins(marginEnd = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_marginBottom")
fun View.setLayoutMarginBottom(margin: Float?) {
    setMargins(marginBottom = margin?.toInt())
}

@BindingAdapter("baselibrary:layout_margin")
fun View.setLayoutMargin(margin: Float?) {
    // A null margin passes null for all four sides.
    val intValue: Int? = margin?.toInt()
    setMargins(
        marginStart = intValue,
        marginEnd = intValue,
        marginTop = intValue,
        marginBottom = intValue
    )
}
