/*
 * Data Binding adapters for the older ViewPager: setting the current item, and turning paging on
 * or off on CustomViewPager.
 */
package com.sellevex.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.sellevex.extensions.getValue
import com.sellevex.views.CustomViewPager

/**
 * A null item goes to page 0 and a null smooth to animated. Unlike the ViewPager2 version, nothing
 * is checked against the adapter's item count.
 */
@BindingAdapter("baselibrary:currentItem", "baselibrary:smoothCurrentItem", requireAll = false)
fun setCurrentItem(viewPager: ViewPager, item: Int?, smooth: Boolean?) =
    viewPager.setCurrentItem(item ?: 0, smooth ?: true)

@BindingAdapter("baselibrary:enabledPaging")
fun enabledPaging(viewPager: CustomViewPager, active: Boolean?) {
    viewPager.setEnabledPaging(active.getValue())
}
