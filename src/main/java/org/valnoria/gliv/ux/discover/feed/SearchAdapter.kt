/*
 * Renders SearchItem rows, using each item's SearchType layout as the view type. The holder
 * inflates the layout it receives as the view type, and binding passes the lifecycle owner, view
 * model and item to the holder. Diffing compares whole items by equality.
 */
package org.valnoria.gliv.ux.discover.feed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class SearchAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SearchViewModel
) : ListAdapter<SearchItem, SearchAdapter.ItemHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // RECENT and SUGGESTION share one layout id, so they share a view type and can reuse each
        // other's holders.
        return getItem(position).type.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return  ItemHolder(viewType, parent)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(lifecycleOwner, viewModel, it)
        }
    }

    open class ItemHolder(layoutRes: Int, parent: ViewGroup) : RecyclerBindingHolder<ViewDataBinding>(layoutRes, parent)

    class DiffCallback : DiffUtil.ItemCallback<SearchItem>() {
        override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
            // Identity is full equality, so changed text counts as a removal plus an insertion,
            // not an update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
            return oldItem == newItem
        }
    }
}
