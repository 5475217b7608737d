/*
 * Data Binding adapters for ViewPager2: page-change callbacks, a guarded current-item setter and a
 * switch for user swiping.
 */
package com.sellevex.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.sellevex.extensions.getValue
import com.sellevex.listeners.IntChangeListener

@BindingAdapter("baselibrary:pageChangeListener")
fun ViewPager2.setPageChangeListener(pageChangeListener: ViewPager2.OnPageChangeCallback) {
    // Unregistering first means that binding the same callback object again does not register it
    // twice.
    this.unregisterOnPageChangeCallback(pageChangeListener)
    this.registerOnPageChangeCallback(pageChangeListener)
}

@BindingAdapter("baselibrary:pageChangeListener")
fun ViewPager2.setPageChangeListener(intChangeListener: IntChangeListener) {
    // Only page selections reach the IntChangeListener. Scroll and scroll-state events are not
    // forwarded.
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            intChangeListener.onNewValue(position)
        }
    })
}

@BindingAdapter("baselibrary:currentItem", "baselibrary:smoothCurrentItem", requireAll = false)
fun setCurrentItem(viewPager: ViewPager2, item: Int?, smooth: Boolean?) {
    val itemSafe = item ?: 0
    val index = if (itemSafe < 0) 0 else itemSafe
    // The move happens only if the clamped index is below the adapter's item count. For example,
    // item 5 with 3 items is ignored, and with no adapter the count is 0, so nothing moves. A null
    // smooth defaults to animated.
    if (index < viewPager.adapter?.itemCount ?: 0)
        viewPager.setCurrentItem(item ?: 0, smooth ?: true)
}

@BindingAdapter("baselibrary:enabledPaging")
fun enabledPaging(viewPager: ViewPager2, active: Boolean?) {
    // This turns off swiping by the user only. Calls to setCurrentItem still change the page.
    viewPager.isUserInputEnabled = active.getValue()
}
