/*
 * Renders a list of RsvpItem as a mixed RecyclerView of section header rows and member rows,
 * picking the layout from the item's type. Each holder gets the RsvpViewModel once when it is
 * created. Binding then only sets the row's item, and for member rows it also loads profile
 * renditions. Whether those are visible comes from viewModel.canSee. Diffing matches headers by
 * their rsvp sectionId and every other row by member userId, and a matched row is rebound only
 * when RsvpItem equality reports a change.
 */
package org.valnoria.gliv.ux.event.rsvp

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemRsvpHeaderBinding
import org.valnoria.gliv.databinding.ItemRsvpMemberBinding
import org.valnoria.gliv.ui.ext.loadProfileRenditions
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class RsvpAdapter(private val viewModel: RsvpViewModel, private val lifecycleOwner: LifecycleOwner) :
    ListAdapter<RsvpItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RsvpItem>() {
            override fun areItemsTheSame(oldItem: RsvpItem, newItem: RsvpItem): Boolean {
                // Type must match before ids are compared, so a header never matches a member row.
                // When both member rows have a null member, both userIds are null and the rows
                // count as the same item.
                return oldItem.type == newItem.type &&
                        when (oldItem.type) {
                            RsvpItem.Type.HEADER -> oldItem.rsvp?.sectionId == newItem.rsvp?.sectionId
                            else -> oldItem.member?.userId == newItem.member?.userId
                        }
            }

            override fun areContentsTheSame(oldItem: RsvpItem, newItem: RsvpItem): Boolean {
                // This relies on RsvpItem's equals, so any field it compares forces a rebind of a
                // matched row.
                return oldItem == newItem
            }
        }
    }

    /**
     * The view type is the Type enum ordinal, which onCreateViewHolder maps back to a layout.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    /**
     * Each branch yields a holder with a specific binding type. The unchecked cast widens both to
     * one return type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        // Any view type other than the HEADER ordinal gets a member holder.
        return if (viewType == RsvpItem.Type.HEADER.ordinal) {
            HeaderViewHolder(parent).apply { binding.viewModel = viewModel }
        } else {
            MemberViewHolder(parent).apply { binding.viewModel = viewModel }
        } as BindingViewHolder<ViewDataBinding>
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The branch is chosen by holder class. A holder of neither class is left unbound.
        if (holder is HeaderViewHolder) {
            holder.binding.item = item

        } else if (holder is MemberViewHolder) {
            holder.binding.item = item
            // Null renditions are passed through as they are, and canSee is evaluated on every
            // bind.
            holder.binding.imageView.loadProfileRenditions(item.member?.renditions, viewModel.canSee(item))
        }
    }

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ItemRsvpHeaderBinding>(R.layout.item_rsvp_header, parent)

    class MemberViewHolder(parent: ViewGroup) : BindingViewHolder<ItemRsvpMemberBinding>(R.layout.item_rsvp_member, parent)
}
