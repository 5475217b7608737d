/*
 * Adapter for header icons that lets each icon pick its own row layout and otherwise uses the
 * adapter's default.
 */
package com.sellevex.baseui.header

import androidx.databinding.ObservableBoolean

import com.sellevex.baseui.adapters.BaseAdapter

class AdapterIconsHeader(
    private val layoutId: Int,
    variableId : Int,
    val show: ObservableBoolean = ObservableBoolean(true)
) : BaseAdapter<HeaderIconBinding>(variableId) {

    override fun getLayoutIdForPosition(position: Int): Int {
        val vm = getObjForPosition(position)
        // A layout of 0 (the HeaderIconBinding default) falls back to layoutId.
        if (vm.layout > 0)
            return vm.layout
        else
            return layoutId
    }

    /**
     * By default inserts at index 0, so the latest icon shows first; returns this for chaining.
     */
    fun addIcon(iconBinding: HeaderIconBinding, index: Int = 0): AdapterIconsHeader {
        baseAdapterList.add(index, iconBinding)
        return this
    }
}
