/*
 * Displays RemoveMemberItem rows in a RecyclerView. A ListAdapter diffs each submitted list with
 * RemoveMemberItemDiffCallback, and every row uses the same view holder inflated from
 * item_remove_member. Binding first loads the item's renditions into the row image, then passes
 * the lifecycle owner, view model and item to the holder.
 */
package org.valnoria.gliv.ux.circle.flex

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemRemoveMemberBinding
import org.valnoria.gliv.ui.ext.loadProfileRenditions
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class RemoveMemberAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: RemoveMemberViewModel) :
    ListAdapter<RemoveMemberItem, RecyclerView.ViewHolder>(RemoveMemberItemDiffCallback) {

    object RemoveMemberItemDiffCallback : DiffUtil.ItemCallback<RemoveMemberItem>() {
        /**
         * Identity here is full equality, so an item whose text changes counts as one removal plus
         * one insertion rather than an update. Data class equality covers only constructor
         * properties, so for RemoveMemberItem a change to selected or enabled alone leaves two
         * items equal.
         */
        override fun areItemsTheSame(oldItem: RemoveMemberItem, newItem: RemoveMemberItem) =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: RemoveMemberItem,
            newItem: RemoveMemberItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RemoveMemberViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only ever creates RemoveMemberViewHolder, so this check passes for
        // every holder this adapter made.
        if (holder is RemoveMemberViewHolder) {
            // The image is loaded before bind, on each rebind, so a recycled row does not keep the
            // previous item's picture.
            with(holder.binding.urlImage) { loadProfileRenditions(item.renditions) }
            holder.bind(lifecycleOwner, viewModel, item)
        }
    }

    class RemoveMemberViewHolder(
        parent: ViewGroup
    ) : RecyclerBindingHolder<ItemRemoveMemberBinding>(R.layout.item_remove_member, parent)
}
