/*
 * Shows paged search results as a list, with one data-bound row and a small thumbnail per Content
 * item. The paging library compares pages with DiffCallback, by id and then by full equality, and
 * calls onBindViewHolder for rows that need drawing. Each bind fills the binding, resets the
 * thumbnail view and starts a new thumbnail load. onViewRecycled cancels that load when the row
 * leaves the screen.
 */
package org.valnoria.gliv.ux.discover.feed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import coil.ImageViews
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemResultBinding
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ui.ext.getDp
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class ResultsAdapter constructor(
        private val lifecycleOwner: LifecycleOwner,
        private val viewModel: SearchViewModel
) :
        PagingDataAdapter<Content, ResultsAdapter.ResultsHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultsHolder {
        // The viewType is the layout resource id returned by getItemViewType, so the holder
        // inflates R.layout.item_result.
        return ResultsHolder(viewType, parent)
    }

    public override fun onBindViewHolder(holder: ResultsHolder, position: Int) {
        // With placeholders, getItem returns null for items not yet loaded, and those rows stay
        // unbound until the real item arrives.
        getItem(position)?.let {
            bindContent(it, holder)
            holder.bind(lifecycleOwner, viewModel, it)
        }
    }

    override fun onViewRecycled(holder: ResultsHolder) {
        super.onViewRecycled(holder)
        val binding = holder.binding as? ItemResultBinding
        // Clearing the image request stops a late thumbnail load from landing on a row that has
        // been reused for another item.
        binding?.imageView?.let { ImageViews.clear(it) }
    }

    private fun bindContent(content: Content, holder: ResultsHolder) {
        // A holder whose binding is not an ItemResultBinding is left untouched.
        val binding = holder.binding as? ItemResultBinding ?: return
        binding.item = content
        binding.viewModel = viewModel

        val imageView = binding.imageView
        val layoutParams = imageView.layoutParams
        layoutParams.width = 44.getDp()
        layoutParams.height = 44.getDp()
        imageView.layoutParams = layoutParams
        // Resource id 0 clears the previous row's image so it does not show while the new
        // thumbnail loads.
        imageView.setImageResource(0)

        MediaUtil.loadThumbnail(content, imageView, lifecycleOwner, 36.getDp())
    }

    class DiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
            // Items with the same id count as the same row, even if their other fields changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
            // This uses Content's equals, so a change in any compared field triggers a rebind.
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_result

    open class ResultsHolder constructor(layoutId: Int, parent: ViewGroup) :
            RecyclerBindingHolder<ViewDataBinding>(layoutId, parent)
}
