/*
 * Shows the today list in a RecyclerView, with the layout for each row picked from its item type.
 * Header rows are bound straight to the lifecycle owner and view model. Item rows first get
 * strike-through styling, a TodayView reset, the date formatter and options-menu visibility, and
 * are then bound the same way. ListAdapter runs TodayDiffCallback to work out which rows changed
 * when a new list is submitted.
 */
package org.valnoria.gliv.ux.today

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemTodayHeaderBinding
import org.valnoria.gliv.databinding.ItemTodayItemBinding
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class TodayAdapter(
    private val dateFormatUtil: DateFormatUtil,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TodayViewModel,
) :
    ListAdapter<TodayItem, RecyclerView.ViewHolder>(TodayDiffCallback()) {

    lateinit var recyclerView: RecyclerView

    /**
     * The view type is the enum ordinal, and onCreateViewHolder compares against ordinals, so both
     * sides stay consistent if Type entries are reordered.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TodayItem.Type.HEADER.ordinal || viewType == TodayItem.Type.HEADER_UPCOMING.ordinal || viewType == TodayItem.Type.HEADER_PREVIOUS.ordinal)
            onCreateHeaderViewHolder(parent)
        else
            onCreateItemViewHolder(parent)

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder(parent)

    private fun onCreateItemViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The holder's class mirrors the layout chosen from the view type, so it decides which
        // binding path runs.
        if (holder is HeaderViewHolder) {
            holder.bind(lifecycleOwner, viewModel, item)
        } else if (holder is ItemViewHolder) {
            onBindItemViewHolder(holder, item)
        }
    }

    private fun onBindItemViewHolder(holder: ItemViewHolder, item: TodayItem) {
        // Holders are recycled, so the flag is cleared when the item is not complete, not only set
        // when it is. ANDing with the inverse removes just that bit and keeps the other paint
        // flags.
        holder.binding.titleText.paintFlags =
            if (item.isComplete) holder.binding.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else holder.binding.titleText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // The description copies the title's whole flag set, so it always shares its
        // strike-through state.
        holder.binding.descriptionText.paintFlags = holder.binding.titleText.paintFlags

        val todayView = TodayView(holder.itemView)
        todayView.reset()

        holder.binding.dateUtil = dateFormatUtil
        holder.binding.optionsMenu.isVisible = item.hasOptions
        holder.bind(lifecycleOwner, viewModel, item)
    }

    class HeaderViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemTodayHeaderBinding>(R.layout.item_today_header, parent)

    class ItemViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemTodayItemBinding>(R.layout.item_today_item, parent)

    class TodayDiffCallback : DiffUtil.ItemCallback<TodayItem>() {
        /**
         * A row is the same only when both type and itemId match, so an equal itemId under a
         * different type counts as a separate row.
         */
        override fun areItemsTheSame(
            oldItem: TodayItem,
            newItem: TodayItem
        ) =
            oldItem.type == newItem.type &&
                    oldItem.itemId == newItem.itemId

        /**
         * Contents use equals, so a change in any compared field makes the row rebind.
         */
        override fun areContentsTheSame(
            oldItem: TodayItem,
            newItem: TodayItem
        ) =
            oldItem == newItem
    }
}
