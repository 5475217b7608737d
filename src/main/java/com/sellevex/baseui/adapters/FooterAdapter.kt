package com.sellevex.baseui.adapters

/**
 * This is adapater appened a empty element on the End of the RecyclerView
 */
abstract class FooterAdapter<Class>(
    private val layoutId: Int,
    private val emptyLayout: Int,
    brVar: Int
) : BaseAdapter<Class>(brVar) {

    /**
     * Add a new field if there is not empty
     */
    override fun getItemCount(): Int {
        // An empty list shows no footer either; otherwise there is one extra row, e.g. 3 items
        // give a count of 4.
        if (super.getItemCount() == 0) return 0
        return super.getItemCount() + 1
    }

    /**
     * super.getItemCount is the real data size, so with 3 items any position from 3 up is the
     * footer.
     */
    protected fun isFooter(position: Int): Boolean = super.getItemCount() <= position

    /**
     * Necesary to override, becuase if not when we click a empty view, we get a null response
     */
    override fun getObjForPosition(position: Int): Class {
        if (isFooter(position))
            // The footer binds the last real item, e.g. position 3 with 3 items binds index 2, so
            // a click on it still receives a non-null object.
            return super.getObjForPosition(super.getItemCount() - 1)

        return super.getObjForPosition(position)
    }

    /**
     * Find if is a real position
     */
    fun isReal(position: Int): Boolean = position < super.getItemCount()

    /**
     * Override for return a empty. In this adapter the empty should be at the last position
     */
    override fun getLayoutIdForPosition(position: Int): Int {
        if (isFooter(position))
            return emptyLayout
        return layoutId
    }
}
