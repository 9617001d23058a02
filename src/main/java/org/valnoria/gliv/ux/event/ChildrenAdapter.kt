/*
 * Shows a list of MemberRsvp entries in a RecyclerView. Binding a row loads the member's profile
 * renditions and RSVP status icon, then passes the lifecycle owner and view model to the holder's
 * own bind. Lists given to the adapter are diffed with MemberDiffCallback.
 */
package org.valnoria.gliv.ux.event

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemInvitedChildBinding
import org.valnoria.gliv.model.data.MemberRsvp
import org.valnoria.gliv.ui.ext.loadProfileRenditions
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class ChildrenAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: ViewEventViewModel) :
    ListAdapter<MemberRsvp, RecyclerView.ViewHolder>(MemberDiffCallback()) {

    /**
     * viewType is ignored, so every row inflates item_invited_child.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ChildViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = getItem(position)
        // Holders of any other type are left unbound.
        if (holder is ChildViewHolder) {
            bindImage(holder, member)
            holder.bind(lifecycleOwner, viewModel, member)
        }
    }

    private fun bindImage(holder: RecyclerView.ViewHolder, member: MemberRsvp) {
        (holder as? ChildViewHolder)?.let {
            with(it.binding) {
                val urlImage = urlImage
                urlImage.loadProfileRenditions(member.renditions)
                // The status icon comes from the rsvpStatus value's imageId resource, so each
                // status shows its own fixed image.
                rsvpStatusImage.setImageResource(member.rsvpStatus.imageId)
            }
        }
    }

    class ChildViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemInvitedChildBinding>(R.layout.item_invited_child, parent)

    /**
     * Both checks use equality, so an edited member never matches its old entry; DiffUtil treats
     * it as a removal plus an insertion rather than an in-place change.
     */
    class MemberDiffCallback : DiffUtil.ItemCallback<MemberRsvp>() {
        override fun areItemsTheSame(oldItem: MemberRsvp, newItem: MemberRsvp) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: MemberRsvp, newItem: MemberRsvp) =
            oldItem == newItem
    }

}
