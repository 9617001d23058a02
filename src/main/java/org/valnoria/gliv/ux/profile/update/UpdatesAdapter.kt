/*
 * Shows update items in a RecyclerView with one of three data-binding row layouts per item.
 * getItemViewType sends the item's type ordinal to onCreateViewHolder, which maps it to a holder,
 * and onBindViewHolder gives every holder the same lifecycle owner, view model and item.
 */
package org.valnoria.gliv.ux.profile.update

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemUpdateSeenBinding
import org.valnoria.gliv.databinding.ItemUpdateUnseenBinding
import org.valnoria.gliv.databinding.ItemVersionBinding
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class UpdatesAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: UpdatesViewModel) : ListAdapter<UpdateItem, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, so onCreateViewHolder must compare against the same
        // ordinals.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingHolder<ViewDataBinding> =
        when (viewType) {
            UpdateItem.Type.SEEN.ordinal -> UpdateSeenHolder(parent)
            UpdateItem.Type.UNSEEN.ordinal -> UpdateUnseenHolder(parent)
            else -> VersionHolder(parent)
        } as RecyclerBindingHolder<ViewDataBinding>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val updateItem = getItem(position)
        // Only these three holder classes are created above, so every holder matches one branch.
        when (holder) {
            is UpdateSeenHolder -> {
                holder.bind(lifecycleOwner, viewModel, updateItem)
            }
            is UpdateUnseenHolder -> {
                holder.bind(lifecycleOwner, viewModel, updateItem)
            }
            is VersionHolder -> {
                holder.bind(lifecycleOwner, viewModel, updateItem)
            }
        }
    }

    class UpdateSeenHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemUpdateSeenBinding>(R.layout.item_update_seen, parent)
    class UpdateUnseenHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemUpdateUnseenBinding>(R.layout.item_update_unseen, parent)
    class VersionHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemVersionBinding>(R.layout.item_version, parent)

    class DiffCallback : DiffUtil.ItemCallback<UpdateItem>() {
        /**
         * Null message ids match each other, so two message-less items with equal versions count
         * as the same row.
         */
        override fun areItemsTheSame(old: UpdateItem, aNew: UpdateItem) = old.message?.id == aNew.message?.id && old.version == aNew.version

        /**
         * Uses the item's equals, so any field change redraws the row.
         */
        override fun areContentsTheSame(old: UpdateItem, aNew: UpdateItem) = old == aNew
    }

}
