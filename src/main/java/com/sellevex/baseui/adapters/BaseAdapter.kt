package com.sellevex.baseui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sellevex.baseui.adapters.listener.OnItemClickListener
import com.sellevex.baseui.adapters.viewholder.MyViewHolder

/**
 * Base class for a vm recycler adapter
 *
 * @param Class the java class of elements wich the adapter holds.
 * @param brVar Binding Variable
 */
abstract class BaseAdapter<Class>(private val brVar: Int) :
    RecyclerView.Adapter<MyViewHolder<Class>>() {

    /**
     * Backing list for the adapter; setNewData replaces its contents and triggers a full refresh.
     */
    val baseAdapterList: MutableList<Class> = mutableListOf()

    /**
     * Layout of the adapter Element
     *
     * @param position item position.
     */
    protected abstract fun getLayoutIdForPosition(position: Int): Int

    /**
     * OnItemClick listener, basically a wrapper to control the click.
     */
    protected open fun getOnItemClickListener(): OnItemClickListener? = null

    /**
     * Set new data to itemList
     * Notiffy change on RecyclerView
     */
    open fun setNewData(newData: List<Class>?) {
        // A null newData leaves the list empty, so the RecyclerView shows no items.
        baseAdapterList.clear()
        newData?.let(baseAdapterList::addAll)
        // Triggers a full rebind without item animations, since individual changes are not
        // computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = baseAdapterList.size

    /**
     * get object in a given position
     */
    open fun getObjForPosition(position: Int): Class = baseAdapterList[position]

    /**
     * Function from the BaseAdapter
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder<Class> {
        // viewType is the layout id returned by getItemViewType, so it is inflated directly.
        return MyViewHolder(inflateView(parent, viewType), brVar)
    }

    /**
     * Inflate View -> ViewHolder
     * This support different layout
     *
     * @Params Veiw parent, Int viewType (Same as the layout)
     */
    fun inflateView(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
    }

    /**
     * The click listener is fetched again for every bind, so a subclass may return a different one
     * each time.
     */
    override fun onBindViewHolder(holder: MyViewHolder<Class>, position: Int) {
        holder.bind(getObjForPosition(position), getOnItemClickListener(), position)
    }

    /**
     * Function to work with diferents layout in one List
     * return the layout
     */
    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so items that share a layout share recycled
        // holders.
        return getLayoutIdForPosition(position)
    }
}
