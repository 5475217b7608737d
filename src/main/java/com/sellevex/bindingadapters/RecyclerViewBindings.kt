/*
 * Binding adapters that set a RecyclerView's adapter and shared view pool, and scroll it to a
 * bound position; null values are ignored, so earlier settings stay in place.
 */
package com.sellevex.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("baselibrary:adapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    adapter?.let {
        view.adapter = it
    }
}

@BindingAdapter(
    value = [
        "baselibrary:scrollToPosition",
        "baselibrary:scrollToPositionSmooth"
    ],
    requireAll = false
)
fun scrollToPosition(view: RecyclerView, position: Int?, smooth: Boolean? = false) {
    position?.let {
        // Only an explicit true animates the scroll; null or false jumps straight to the position.
        if (smooth == true) {
            (view).smoothScrollToPosition(it)
        } else {
            (view).scrollToPosition(it)
        }
    }
}

@BindingAdapter("baselibrary:pool")
fun setPool(view: RecyclerView, pool: RecyclerView.RecycledViewPool?) {
    pool?.let {
        // recycleChildrenOnDetach returns children to the shared pool when the view is detached;
        // it is only set for a LinearLayoutManager or a subclass of it.
        view.setRecycledViewPool(pool)
        (view.layoutManager as? LinearLayoutManager)?.recycleChildrenOnDetach = true
    }
}
