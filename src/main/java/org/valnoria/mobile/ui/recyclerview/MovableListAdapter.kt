package org.valnoria.mobile.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a list whose items the user can move; moves change the adapter's own list.
 */
abstract class MovableListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected val items: MutableList<T> = mutableListOf()

    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size

    fun moveItem(fromPosition: Int, toPosition: Int) {
        items.add(toPosition, items.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
    }
}
