/*
 * Hooks a row view holder implements so it can react when it is picked up and dropped, and refuse
 * to be moved.
 */
package com.sellevex.recyclerview.touch

/**
 * A view holder that an ItemTouchHelper callback tells when its row is picked up and dropped, and
 * asks whether the row may move.
 */
interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
    fun canMove(): Boolean
}
