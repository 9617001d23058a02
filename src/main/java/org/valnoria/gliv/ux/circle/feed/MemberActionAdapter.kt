/*
 * Shows post-detail items as member rows and header rows. Each item's type ordinal serves as the
 * view type, and onCreateViewHolder maps it back to a holder. onBindViewHolder binds the item with
 * the lifecycle owner and the view model, then loads profile images for member rows. ListAdapter
 * diffs submitted lists with ActionDiffCallback.
 */
package org.valnoria.gliv.ux.circle.feed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemActionHeaderBinding
import org.valnoria.gliv.databinding.ItemActionMemberBinding
import org.valnoria.gliv.ui.ext.loadProfileRenditions
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class MemberActionAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: PostDetailsViewModel
) : ListAdapter<PostItem, RecyclerBindingHolder<out ViewDataBinding>>(ActionDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val post = getItem(position)
        return post.type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerBindingHolder<out ViewDataBinding> {
        // MEMBER and ADMIN use the member layout, and every other type falls back to the header
        // layout.
        return when (val type = PostItem.fromOrdinal(viewType)) {
            PostItem.Type.MEMBER,
            PostItem.Type.ADMIN -> MemberViewHolder(parent)

            else -> HeaderViewHolder(parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerBindingHolder<out ViewDataBinding>,
        position: Int
    ) {
        val post = getItem(position) ?: return
        holder.bind(lifecycleOwner, viewModel, post)

        if (holder is MemberViewHolder) {
            // Runs on every bind, so a recycled row loads this item's renditions, with visibility
            // decided by canSee.
            holder.binding.urlImage.loadProfileRenditions(post.profile?.renditions, viewModel.canSee(post))
        }
    }

    class ActionDiffCallback : DiffUtil.ItemCallback<PostItem>() {
        /**
         * Identity is plain equality, so an item with any changed field counts as removed and
         * reinserted rather than changed.
         */
        override fun areItemsTheSame(old: PostItem, aNew: PostItem) = old == aNew
        override fun areContentsTheSame(old: PostItem, aNew: PostItem) = old == aNew
    }

    class HeaderViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemActionHeaderBinding>(R.layout.item_action_header, parent)
    class MemberViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemActionMemberBinding>(R.layout.item_action_member, parent)
}
