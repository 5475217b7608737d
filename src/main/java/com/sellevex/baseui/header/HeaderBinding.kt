/*
 * Holds a header's state: one title plus optional left and right icon adapters, with title setters
 * that forward to TitleBinding.
 */
package com.sellevex.baseui.header

import com.sellevex.core.IntStringResource

open class HeaderBinding(
    titleIconInit: Int = 0,
    titleStringInit: IntStringResource = IntStringResource(),
) {
    val title = TitleBinding(titleIconInit, titleStringInit)

    var adapterIconsHeaderLeft: AdapterIconsHeader? = null
    var adapterIconsHeaderRight: AdapterIconsHeader? = null

    /**
     * Returns the larger icon count of the two sides, counting a missing adapter as 0; e.g. 2 left
     * and 3 right gives 3.
     */
    fun getMaxIconsSize(): Int {
        val headersLeftSize = adapterIconsHeaderLeft?.itemCount ?: 0
        val headersRightSize = adapterIconsHeaderRight?.itemCount ?: 0
        return headersLeftSize.coerceAtLeast(headersRightSize)
    }

    /**
     * The -1 ids and the marker string mean "leave unchanged", so callers pass only the parts they
     * want to set.
     */
    fun setTitle(
        iconResource: Int = -1,
        intResourceValue: Int = -1,
        stringValue: String? = "#NO_CHANGED_STRING#"
    ) {
        this.title.setTitle(iconResource, intResourceValue, stringValue)
    }

    fun setTitleEditable(
        editable: Boolean = true,
        value: String = "#NO_CHANGED_STRING#"
    ) {
        this.title.setTitleEditable(editable, value)
    }

    fun setTitleEditableHint(
        stringResourceValue: Int = -1,
        stringValue: String? = "#NO_CHANGED_STRING#"
    ) {
        this.title.setTitleEditableHint(stringResourceValue, stringValue)
    }
}
