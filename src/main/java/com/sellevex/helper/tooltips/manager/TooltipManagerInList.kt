/*
 * Specialises the tooltip manager for list items: it scrolls to itemPosition before the tooltip
 * shows, and its circular shadow does nothing.
 */
package com.sellevex.helper.tooltips.manager

import android.view.View

abstract class TooltipManagerInList(anchorView: View, val itemPosition: Int) :
    TooltipManager(anchorView) {

    override fun applyShadowCircular(show: Boolean) {

    }

    abstract fun scrollToPosition(position: Int)

    override fun onPreShowTooltip() {
        scrollToPosition(itemPosition)
    }
}
