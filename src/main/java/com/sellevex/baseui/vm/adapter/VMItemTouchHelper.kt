/*
 * Callbacks for an item's drag: start of selection, clearing, and whether it may move.
 */
package com.sellevex.baseui.vm.adapter

/**
 * An adapter item view model that takes part in drag and swipe through MyViewHolder.
 */
interface VMItemTouchHelper {
    fun onItemSelected()
    fun onItemClear()
    fun canMove(): Boolean
}
