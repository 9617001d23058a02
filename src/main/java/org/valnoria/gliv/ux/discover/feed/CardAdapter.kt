/*
 * Pages Content items into a RecyclerView and picks one of three layouts per item from its card
 * type. The layout resource id serves as the view type, and onCreateViewHolder inflates that id
 * directly. Binding fills the card or injected data-binding variables and starts a thumbnail load,
 * and recycling cancels that load.
 */
package org.valnoria.gliv.ux.discover.feed

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import coil.clear
import org.valnoria.gliv.databinding.ItemCardBinding
import org.valnoria.gliv.databinding.ItemInjectedBinding
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.getCardType
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.ui.util.RecyclerBindingHolder
import timber.log.Timber

public class CardAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: DiscoverViewModel,
) : PagingDataAdapter<Content, CardAdapter.ContentHolder>(diffCallback = DiffCallback()) {
    /**
     * A null item, which is a paging placeholder, falls through to item_card. Personal development
     * is checked before injected, so a type flagged as both uses the personal development layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val cardType = item?.getCardType()
        return when {
            (cardType?.isPersonalDevelopment == true) -> org.valnoria.gliv.R.layout.item_personal_development
            (cardType?.isInjected == true) -> org.valnoria.gliv.R.layout.item_injected
            else -> org.valnoria.gliv.R.layout.item_card
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        // viewType is a layout id from getItemViewType, so the holder inflates it as is.
        return ContentHolder(viewType, parent)
    }

    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        try {
            val item = getItem(position)
            // Placeholders are left unbound until their data loads.
            if (item != null) {
                bindContent(item, holder)
                holder.bind(lifecycleOwner, viewModel, item)
            }
        } catch (re: RuntimeException) {
            // A failed bind is logged and the row stays as it was, so the list keeps scrolling.
            Timber.e(re, "Can't bind card")
        }
    }

    override fun onViewRecycled(holder: ContentHolder) {
        super.onViewRecycled(holder)
        val binding = holder.binding as? ItemCardBinding
        // Cancels any pending image request and drops the image, so a reused view does not show
        // the previous card's thumbnail.
        binding?.imageView?.clear()
    }

    private fun bindContent(content: Content, holder: ContentHolder) {
        (holder.binding as? ItemCardBinding)?.also { binding ->
            binding.item = content
            binding.viewModel = viewModel
            binding.showMediaIcon = (content.renditions != null)
            binding.imageView.apply {
                // Reset layout params with ratio
                layoutParams
                    .apply {
                        // A recycled view may keep the size of its last card. Width MATCH_PARENT
                        // with MATCH_CONSTRAINT height lets the ratio set below decide the height.
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    }.also { layoutParams = it }

                // The old request is cleared before the ratio and the new load, so a late result
                // cannot overwrite this card.
                clear()
                setRatio(viewModel.aspectRatio(content))
                MediaUtil.loadThumbnail(content, this, lifecycleOwner)
            }
        }
        (holder.binding as? ItemInjectedBinding)?.also { binding ->
            binding.item = content
            binding.viewModel = viewModel
        }
    }

    public open class ContentHolder(
        layoutId: Int,
        parent: ViewGroup,
    ) : RecyclerBindingHolder<ViewDataBinding>(layoutId, parent)

    public class DiffCallback : DiffUtil.ItemCallback<Content>() {
        /**
         * Identity uses only id, so an edited item with the same id is animated as a change, not
         * as a remove and insert.
         */
        override fun areItemsTheSame(oldItem: Content, newItem: Content) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Content, newItem: Content) =
            oldItem == newItem
    }
}
