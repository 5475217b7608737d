/*
 * Wraps a data-bound row for a RecyclerView. `bind` keeps the item, writes the adapter position
 * into it when it is a `VMItemPosition`, wires the click listener and pushes the item into the
 * binding variable `brVar`. Touch-helper callbacks are forwarded to the kept item when it is a
 * `VMItemTouchHelper`.
 */
package com.sellevex.baseui.adapters.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sellevex.baseui.adapters.listener.OnItemClickListener
import com.sellevex.baseui.vm.VMItemPosition
import com.sellevex.baseui.vm.adapter.VMItemTouchHelper
import com.sellevex.recyclerview.touch.ItemTouchHelperViewHolder

class MyViewHolder<Class>(
    private val binding: ViewDataBinding,
    private val brVar: Int)
    : RecyclerView.ViewHolder(binding.root),
    ItemTouchHelperViewHolder {

    var obj: Class? = null

    fun bind(obj: Class?, listener: OnItemClickListener?, position: Int) {
        this.obj = obj
        (obj as? VMItemPosition)?.let { viewModelItem ->
            viewModelItem.position?.set(position)
        }
        // A null listener leaves in place any click listener set by an earlier bind of this
        // recycled view.
        listener?.let { listenerCopy ->
            binding.root.setOnClickListener { view -> listenerCopy.onItemClick(binding.root, position) }
        }

        binding.setVariable(brVar, obj)
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the old item.
        binding.executePendingBindings()
    }

    fun bindVariable(obj: Any, brVar: Int) {
        binding.setVariable(brVar, obj)
        binding.executePendingBindings()
    }

    override fun onItemSelected() {
        (obj as? VMItemTouchHelper)?.onItemSelected()
    }

    override fun onItemClear() {
        (obj as? VMItemTouchHelper)?.onItemClear()
    }

    override fun canMove(): Boolean {
        // Rows whose item is null or not a `VMItemTouchHelper` can be dragged.
        return (obj as? VMItemTouchHelper)?.canMove() ?: true
    }
}
