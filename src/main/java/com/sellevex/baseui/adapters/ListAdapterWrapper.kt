package com.sellevex.baseui.adapters

import android.view.View
import android.view.ViewGroup
import com.sellevex.baseui.adapters.viewholder.MyViewHolder

/**
 * Wrapper adapter for RVBaseAdapter, in order to USE it on a listView
 * Value it will suppot the minimun for listview functionality,
 * A lot of methods will not have wffect. Becuase in a RV are handling at other part.
 */
class ListAdapterWrapper<Class>(
        private val adapter: BaseAdapter<Class>
) : android.widget.BaseAdapter() {

    /**
     * The holder is stored in the tag so that ListView can reuse the view later through
     * convertView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder = getViewHolder(position, convertView, parent)
        val view = viewHolder.itemView

        view.tag = viewHolder
        // The public bindViewHolder is used so that RecyclerView's bookkeeping runs before
        // onBindViewHolder.
        adapter.bindViewHolder(viewHolder, position)
        return view
    }

    private fun getViewHolder(position: Int, convertView: View?, parent: ViewGroup): MyViewHolder<Class> {
        val tag: Any? = convertView?.tag
        var viewHolder: MyViewHolder<Class>? = null

        if (tag is MyViewHolder<*>)
            viewHolder = tag as MyViewHolder<Class>
        // A recycled view is only reused if its type matches the layout for this position;
        // otherwise a new holder is inflated.
        if (viewHolder == null || viewHolder.itemViewType != adapter.getItemViewType(position)) {
            viewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        }
        return viewHolder
    }


    override fun getItem(position: Int): Class = adapter.getObjForPosition(position)

    /**
     * Delegates to the RecyclerView adapter's ids.
     */
    override fun getItemId(position: Int) = adapter.getItemId(position)

    override fun getCount(): Int = adapter.itemCount
}
