/*
 * Binding adapters that set a view's padding from Float values, either one value for all four
 * sides or separate start, top, end and bottom attributes, plus one adapter that calls
 * paddingVirtualKeys on the view.
 */
package com.sellevex.bindingadapters

import android.view.View

import androidx.databinding.BindingAdapter

import com.sellevex.extensions.paddingVirtualKeys
import com.sellevex.extensions.setPaddingCustom

@BindingAdapter("baselibrary:paddingCustom")
fun setPaddingCustom(view: View, padding: Float?) {
    setPaddingCustom(view, padding, padding, padding, padding)
}

@BindingAdapter(
    value = [
        "baselibrary:paddingCustomStart",
        "baselibrary:paddingCustomTop",
        "baselibrary:paddingCustomEnd",
        "baselibrary:paddingCustomBottom"
    ],
    requireAll = false
)
/**
 * With requireAll false, unset attributes arrive as null; start and end are passed on in the left
 * and right positions.
 */
fun setPaddingCustom(
    view: View,
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    view.setPaddingCustom(left, top, right, bottom)
}

@BindingAdapter("baselibrary:paddingVirtualKeys")
fun paddingVirtualKeys(view: View, any: Any?) {
    view.paddingVirtualKeys()
}
