/*
 * Feeds a RecyclerView with CircleItem rows, using each item's type ordinal as its view type.
 * `onCreateViewHolder` maps that ordinal back to one of five binding holders, and
 * `onBindViewHolder` binds each holder according to its class. Summary rows get the shared view
 * model, circle rows get the item, and header and text rows get the item's header. The ListAdapter
 * diffs submitted lists with CircleDiffCallback, so updates only rebind rows that changed.
 */
package org.valnoria.gliv.ux.circle

import android.util.TypedValue
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemAdministeredCirclesItemBinding
import org.valnoria.gliv.databinding.ItemChildrensCirclesItemBinding
import org.valnoria.gliv.databinding.ItemCircleItemBinding
import org.valnoria.gliv.databinding.ItemGenericHeaderBinding
import org.valnoria.gliv.databinding.ItemListTextBinding
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class CircleAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: ViewModel) : ListAdapter<CircleItem, RecyclerView.ViewHolder>(CircleDiffCallback()) {

    /**
     * Resource id of the theme's selectableItemBackground. It is set as the ripple background on
     * tappable circle rows.
     */
    private val animatedBackgroundId: Int

    init {
        val outValue = TypedValue()
        (lifecycleOwner as Fragment).requireContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        animatedBackgroundId = outValue.resourceId
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The ordinal is the view type, so `onCreateViewHolder` compares against ordinals in the
        // same way.
        return item.type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == CircleItem.Type.UNIT_CIRCLES_ITEM.ordinal -> AdministeredCirclesViewHolder(parent)
            viewType == CircleItem.Type.CHILDREN_CIRCLES_ITEM.ordinal -> ChildrensCirclesViewHolder(parent)
            // Both header types share one holder layout. Any type not listed here falls through to
            // CircleViewHolder.
            viewType == CircleItem.Type.HEADER.ordinal || viewType == CircleItem.Type.SHARE_WITH_HEADER.ordinal -> HeaderViewHolder(parent)
            viewType == CircleItem.Type.TEXT.ordinal -> TextViewHolder(parent)
            else -> CircleViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is AdministeredCirclesViewHolder -> {
                // These summary rows bind the view model itself, which must be a CirclesViewModel
                // or this cast throws.
                holder.binding.viewModel = viewModel as CirclesViewModel
            }
            is CircleViewHolder -> {
                holder.bind(lifecycleOwner, viewModel, item)
                // The background is cleared to 0 for non-tappable rows, so a recycled view does
                // not keep the ripple from an earlier tappable item.
                holder.binding.layout.setBackgroundResource(if (item.isTappable) animatedBackgroundId else 0)
            }
            is ChildrensCirclesViewHolder -> {
                holder.binding.viewModel = viewModel as CirclesViewModel
            }
            is HeaderViewHolder -> {
                holder.bind(lifecycleOwner, viewModel, item.header)
            }
            is TextViewHolder -> holder.binding.item = item.header
        }
    }

    class CircleViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemCircleItemBinding>(R.layout.item_circle_item, parent)
    class HeaderViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemGenericHeaderBinding>(R.layout.item_generic_header, parent)
    class AdministeredCirclesViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemAdministeredCirclesItemBinding>(R.layout.item_administered_circles_item, parent)
    class ChildrensCirclesViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemChildrensCirclesItemBinding>(R.layout.item_childrens_circles_item, parent)
    class TextViewHolder(parent: ViewGroup): RecyclerBindingHolder<ItemListTextBinding>(R.layout.item_list_text, parent)

    class CircleDiffCallback : DiffUtil.ItemCallback<CircleItem>() {

        override fun areItemsTheSame(old: CircleItem, aNew: CircleItem): Boolean {
            // Row identity is the id alone, so an item whose other fields change is updated in
            // place rather than removed and reinserted.
            return old.id == aNew.id
        }

        override fun areContentsTheSame(old: CircleItem, aNew: CircleItem): Boolean {
            // hasReportedContent is compared explicitly, so a change in that flag counts as
            // changed content even when equality ignores it.
            return old == aNew && old.hasReportedContent == aNew.hasReportedContent
        }
    }
}
