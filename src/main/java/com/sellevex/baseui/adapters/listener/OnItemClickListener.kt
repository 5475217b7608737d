/*
 * Callback that receives the clicked view and the adapter position of its row.
 */
package com.sellevex.baseui.adapters.listener

import android.view.View

/**
 * Click on the row at position of a BaseAdapter.
 */
interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
