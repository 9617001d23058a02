/*
 * Shows FilterItem entries in a RecyclerView, with ListAdapter and DiffUtil comparing each
 * submitted list against the current one. Rows are inflated from item_tag_selection through
 * RecyclerBindingHolder. Each row is bound by passing the lifecycle owner, the TagFilterViewModel
 * and the item to the holder's bind. Unlike the note list, nothing else is set on the binding.
 */
package org.valnoria.gliv.ux.note.list

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemNoteBinding
import org.valnoria.gliv.model.data.FilterItem
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class TagFilterAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TagFilterViewModel,
) : ListAdapter<FilterItem, TagFilterAdapter.FilterItemHolder>(FilterCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FilterItemHolder(parent)

    override fun onBindViewHolder(plusHolder: FilterItemHolder, position: Int) {
        val item = getItem(position)
        onBindNoteViewHolder(plusHolder, item)
    }

    private fun onBindNoteViewHolder(
        plusHolder: FilterItemHolder,
        item: FilterItem
    ) {
        with(plusHolder) {
            bind(lifecycleOwner, viewModel, item)
        }
    }

    class FilterCallback : DiffUtil.ItemCallback<FilterItem>() {
        /**
         * Items are matched by name alone, so two entries with the same name count as the same
         * row.
         */
        override fun areItemsTheSame(item1: FilterItem, item2: FilterItem): Boolean =
            item1.name == item2.name

        override fun areContentsTheSame(item1: FilterItem, item2: FilterItem): Boolean =
            item1 == item2
    }

    class FilterItemHolder(
        parent: ViewGroup
    ) : RecyclerBindingHolder<ItemNoteBinding>(R.layout.item_tag_selection, parent)
}
