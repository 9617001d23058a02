/*
 * Shows a circle's members as a RecyclerView list of header and member rows. The view type is the
 * item's Type ordinal, which onCreateViewHolder maps back to a holder class. onBindViewHolder
 * loads the avatar before handing the item, the view model and the lifecycle owner to the holder's
 * bind. The lifecycle owner also scopes each image request, and the view model decides per item
 * whether the picture may be shown.
 */
package org.valnoria.gliv.ux.circle.member

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemMemberItemBinding
import org.valnoria.gliv.model.data.MemberItem
import org.valnoria.gliv.ui.util.RecyclerBindingHolder
import org.valnoria.mobile.image.ImageRenditions

class MemberAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: MembersViewModel
) :
    ListAdapter<MemberItem, RecyclerView.ViewHolder>(MemberDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val memberItem = getItem(position)
        return memberItem.type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only ITEM gets a member row; every other Type value falls through to the header layout.
        return when (viewType) {
            MemberItem.Type.ITEM.ordinal -> onItemMemberViewHolder(parent)
            else -> onHeaderViewHolder(parent)
        }
    }

    private fun onHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(parent)
    }

    private fun onItemMemberViewHolder(parent: ViewGroup): MemberViewHolder {
        return MemberViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is HeaderViewHolder ->
                holder.bind(lifecycleOwner, viewModel, item)
            is MemberViewHolder -> {
                bindImage(holder, item)
                holder.bind(lifecycleOwner, viewModel, item)
            }
        }
    }

    private fun bindImage(holder: RecyclerView.ViewHolder, item: MemberItem) {
        (holder as? MemberViewHolder)?.also {
            val renditions = item.circleMember?.renditions
            val imageView = it.binding.urlImage
            // Cancels any request still running for a recycled view, so an earlier member's image
            // cannot land on this row.
            imageView.clear()

            if (viewModel.canSee(item)) {
                val imageRenditions = ImageRenditions(renditions)

                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(imageRenditions)
                        .target(imageView)
                        .lifecycle(lifecycleOwner)
                        .transformations(CircleCropTransformation())
                        .placeholder(R.drawable.profile_missing)
                        .error(R.drawable.profile_missing)
                        .build()
                )
            } else {
                // Hidden members get the same drawable used as placeholder and error image, set
                // directly without a request.
                it.binding.urlImage.setImageResource(R.drawable.profile_missing)
            }
        }
    }

    class HeaderViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemMemberItemBinding>(R.layout.item_member_header, parent)

    class MemberViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemMemberItemBinding>(R.layout.item_member_item, parent)

    class MemberDiffCallback : DiffUtil.ItemCallback<MemberItem>() {
        override fun areItemsTheSame(old: MemberItem, aNew: MemberItem): Boolean {
            // Two rows count as the same when type and userId match; rows with no circleMember
            // compare null to null, so two headers of one type are treated as the same item.
            return old.type == aNew.type
                    && old.circleMember?.userId == aNew.circleMember?.userId
        }

        override fun areContentsTheSame(old: MemberItem, aNew: MemberItem): Boolean {
            // Content equality defers to MemberItem's equals, so only the fields it compares cause
            // a row to rebind.
            return old == aNew
        }
    }
}
