/*
 * Binding adapters that write a dimension ratio, or a maximum width and height, into a view's
 * ConstraintLayout params and then request a new layout; views whose params are of another type
 * are skipped.
 */
package com.sellevex.bindingadapters

import android.util.Size
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("baselibrary:ratio")
fun setConstraintRatio(view: View, ratio: String?) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.let {
        it.dimensionRatio = ratio
        view.requestLayout()
    }
}

@BindingAdapter("baselibrary:maxSize")
fun setConstraintRatio(view: View, size: Size?) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        // A null size leaves any earlier maximums in place.
        size?.let {
            matchConstraintMaxWidth = it.width
            matchConstraintMaxHeight = it.height
            view.requestLayout()
        }
    }
}
