/*
 * Data-binding adapter that scrolls a ScrollView vertically so that a descendant found by id comes
 * into view. It can centre that descendant, and it can skip the scroll when the descendant already
 * lies fully inside the visible window.
 */
package com.sellevex.bindingadapters

import android.view.View
import android.widget.ScrollView

import androidx.databinding.BindingAdapter

import com.sellevex.extensions.getValue

@BindingAdapter(
    value = [
        "baselibrary:scrollToView",
        "baselibrary:scrollToViewCenter",
        "baselibrary:scrollToViewOnlyIfNotVisible"
    ],
    requireAll = false
)
fun scrollToView(view: ScrollView, id: Int?, center: Boolean?, onlyIfNotVisible: Boolean?) {
    id?.let {
        val targetView = view.findViewById<View>(it) ?: return
        // The check and the scroll are posted to the view's message queue, so scrollY and the
        // child's top and bottom are read after binding has returned, not during it.
        view.post {
            // The target counts as out of view when its bottom is below the viewport's lower edge
            // (scrollY + measuredHeight) or its top is above scrollY.
            if (targetView.bottom > view.scrollY + view.measuredHeight || targetView.top < view.scrollY || !onlyIfNotVisible.getValue()) {
                var targetScrollY = targetView.top
                if (center.getValue()) targetScrollY -= calculateDiffScrollCenterToView(
                    view,
                    targetView
                )
                // A negative result, for example when centring a child near the top, is clamped to
                // 0.
                view.scrollTo(
                    0,
                    if (targetScrollY < 0) 0 else targetScrollY
                )
            }
        }
    }
}

/**
 * Example: a parent 800 high and a child 200 high give a diff of 600, so the result is 300. A
 * child as tall as or taller than the parent gives 0.
 */
fun calculateDiffScrollCenterToView(parent: View, child: View): Int {
    val diff = (parent.measuredHeight - child.measuredHeight)
    return if (diff > 0) diff / 2 else 0
}
