/*
 * Shows invited circles in a RecyclerView through data binding. Each row gets the shared click
 * handler once, when its holder is created, and gets its CircleSummary on every bind.
 */
package org.valnoria.gliv.ux.event

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemInvitedCircleBinding
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class InvitedCirclesAdapter(private val viewModel: EventClickInterface) : ListAdapter<CircleSummary, InvitedCirclesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CircleSummary>() {
            override fun areItemsTheSame(oldItem: CircleSummary, newItem: CircleSummary): Boolean = oldItem.id == newItem.id
            // Rows are matched by id but compared only by name, so a change to any other field of
            // the same circle does not rebind its row.
            override fun areContentsTheSame(oldItem: CircleSummary, newItem: CircleSummary): Boolean = oldItem.name == newItem.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(parent)
        // This is set at creation rather than in onBindViewHolder because the handler is the same
        // for every row.
        viewHolder.binding.viewModel = viewModel
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.circle = getItem(position)
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<ItemInvitedCircleBinding>(R.layout.item_invited_circle, parent)

}
