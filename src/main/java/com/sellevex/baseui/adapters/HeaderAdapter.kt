package com.sellevex.baseui.adapters

/**
 * This is adapater appened a empty element on the first position of the RecyclerView
 */
@Deprecated("Sin probar")
abstract class HeaderAdapter<Class>(
    private val layoutId: Int,
    private val emptyLayout: Int,
    brVar: Int
) : BaseAdapter<Class>(brVar) {

    /**
     * Add a new field if there is not empty
     */
    override fun getItemCount(): Int {
        // No header row when the list is empty; otherwise the count is the real size plus one.
        if (super.getItemCount() == 0) return 0
        return super.getItemCount() + 1
    }

    protected fun isHeader(position: Int): Boolean = position == 0

    /**
     * Necesary to override, becuase if not when we click a empty view, we get a null response
     */
    override fun getObjForPosition(position: Int): Class {
        if (isHeader(position))
            // The header binds the last real item so that it has a non-null object.
            return super.getObjForPosition(super.getItemCount() - 1)

        // Rows after the header are shifted by one, e.g. position 1 maps to index 0.
        return super.getObjForPosition(position - 1)
    }

    fun isReal(position: Int): Boolean = position > 0

    /**
     * Override for return a empty. In this adapter the empty should be at 0 elements
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        if (isHeader(position))
            return emptyLayout
        return layoutId
    }
}
