/*
 * Shows a list of EventLink items in a RecyclerView, using DiffUtil to work out which rows changed
 * and data-binding holders to draw them. When the view model's showAddLink is true, the final
 * position uses a separate add-link layout. Every holder is bound to the item at its position, the
 * lifecycle owner and the view model cast to ViewModel.
 */
package org.valnoria.gliv.ux.event

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemEventLinkBinding
import org.valnoria.gliv.databinding.ItemLinkAddBinding
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class EventLinkAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: EventClickInterface
) : ListAdapter<EventLink, RecyclerBindingHolder<out ViewDataBinding>>(
    DIFF_CALLBACK
) {

    // The last row is the "add link" row when adding is enabled
    override fun getItemViewType(position: Int): Int =
        when {
            // Type 1 is used only for the final position while adding is enabled. For example,
            // with 4 items and showAddLink true, position 3 gets type 1.
            !viewModel.showAddLink || position != itemCount - 1 -> 0
            else -> 1
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerBindingHolder<out ViewDataBinding> =
        when (viewType) {
            0 -> LinkHolder(parent)
            else -> AddHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerBindingHolder<out ViewDataBinding>, position: Int) {
        // This also runs for the add row, so that row receives the list's last EventLink.
        val item = getItem(position)
        // The casts require the EventClickInterface passed in to also be a ViewModel, or they
        // throw ClassCastException.
        when (holder) {
            is AddHolder -> holder.bind(lifecycleOwner, viewModel as ViewModel, item)
            is LinkHolder -> holder.bind(lifecycleOwner, viewModel as ViewModel, item)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventLink>() {
            override fun areItemsTheSame(oldItem: EventLink, newItem: EventLink): Boolean {
                // Rows match on event id plus index, so the same index under another event id
                // counts as a different item.
                return oldItem.eventId == newItem.eventId && oldItem.index == newItem.index
            }

            override fun areContentsTheSame(oldItem: EventLink, newItem: EventLink): Boolean {
                // EventLink's equals decides whether a matched row is rebound.
                return oldItem == newItem
            }
        }
    }

    class AddHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemLinkAddBinding>(R.layout.item_link_add, parent)
    class LinkHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemEventLinkBinding>(R.layout.item_event_link, parent)
}
