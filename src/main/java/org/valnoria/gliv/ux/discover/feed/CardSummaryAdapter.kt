/*
 * Shows Content results as fixed-size summary rows in a paged list, with a single layout for every
 * position. Each bind resets the thumbnail view to 44dp square, clears the old image and loads a
 * 36dp thumbnail. Recycling cancels the image request. The type parameter T is used only to match
 * the view model's type.
 */
package org.valnoria.gliv.ux.discover.feed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import coil.clear
import org.valnoria.gliv.databinding.ItemCardSummaryBinding
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ui.ext.getDp
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.ui.util.RecyclerBindingHolder
import timber.log.Timber

public class CardSummaryAdapter<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CardSummaryViewModel<T>,
) : PagingDataAdapter<Content, CardSummaryAdapter.ResultsHolder>(DiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultsHolder {
        return ResultsHolder(viewType, parent)
    }

    /**
     * Null items are paging placeholders and are skipped, and a RuntimeException during binding is
     * logged instead of crashing the list.
     */
    override fun onBindViewHolder(holder: ResultsHolder, position: Int) {
        try {
            val item = getItem(position)
            if (item != null) {
                bindContent(item, holder)
                holder.bind(lifecycleOwner, viewModel, item)
            }
        } catch (re: RuntimeException) {
            Timber.e(re, "Can't bind card summary")
        }
    }

    override fun onViewRecycled(holder: ResultsHolder) {
        super.onViewRecycled(holder)
        val binding = holder.binding as? ItemCardSummaryBinding
        binding?.imageView?.clear()
    }

    private fun bindContent(content: Content, holder: ResultsHolder) {
        (holder.binding as? ItemCardSummaryBinding)?.also { binding ->
            binding.item = content
            binding.viewModel = viewModel
            binding.imageView.apply {
                // Reset layout params to a fixed size
                layoutParams
                    .apply {
                        width = getDp(44)
                        height = getDp(44)
                    }.also { layoutParams = it }

                // Resource 0 removes the previous drawable before the new load starts.
                setImageResource(0)
                MediaUtil.loadThumbnail(content, this, lifecycleOwner, size = getDp(36))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, and onCreateViewHolder inflates this id as the view
        // type.
        return org.valnoria.gliv.R.layout.item_card_summary
    }

    public open class ResultsHolder(
        layoutId: Int,
        parent: ViewGroup,
    ) : RecyclerBindingHolder<ViewDataBinding>(layoutId, parent)

    /**
     * A single shared object is enough because the callback holds no state. Rows match by id and
     * are redrawn when equals differs.
     */
    public object DiffCallback : DiffUtil.ItemCallback<Content>() {
        override fun areItemsTheSame(oldItem: Content, newItem: Content) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Content, newItem: Content) =
            oldItem == newItem
    }
}
