/*
 * Shows reported posts in a RecyclerView. Every row inflates the same item layout and passes the
 * lifecycle owner, the view model and its post to the holder's bind. ListAdapter diffs each
 * submitted list off the main thread using ActionDiffCallback.
 */
package org.valnoria.gliv.ux.circle.feed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemReportedContentBinding
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class ReportedContentAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: ReportedContentViewModel) :
    ListAdapter<ReportedPost, RecyclerBindingHolder<out ViewDataBinding>>(ActionDiffCallback()) {

    /**
     * viewType is ignored, so every row gets the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportedItemHolder {
        return ReportedItemHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerBindingHolder<out ViewDataBinding>, @SuppressLint("RecyclerView") position: Int) {
        // If the item at this position is null, the row is left unbound.
        val reportedPost = getItem(position) ?: return

        holder.bind(lifecycleOwner, viewModel, reportedPost)
    }

    class ReportedItemHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemReportedContentBinding>(R.layout.item_reported_content, parent)

    class ActionDiffCallback : DiffUtil.ItemCallback<ReportedPost>() {
        /**
         * Identity here is full equality, so an edited post is diffed as a removal plus an
         * insertion, not as an in-place change.
         */
        override fun areItemsTheSame(oldItem: ReportedPost, newItem: ReportedPost): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReportedPost, newItem: ReportedPost): Boolean {
            return oldItem == newItem
        }
    }
}
