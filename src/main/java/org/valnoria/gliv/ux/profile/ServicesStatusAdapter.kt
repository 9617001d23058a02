/*
 * Binds ServiceStatusItem lists to a single row type. ListAdapter diffs each submitted list with
 * AdapterCallback, then writes each item into its row's binding variable.
 */
package org.valnoria.gliv.ux.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemServiceStatusBinding
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class ServicesStatusAdapter : ListAdapter<ServiceStatusItem, RecyclerView.ViewHolder>(AdapterCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceStatusViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ServiceStatusViewHolder)?.binding?.run {
            // onCreateViewHolder only creates ServiceStatusViewHolder, so this cast always
            // succeeds.
            item = getItem(position)
        }
    }

    class ServiceStatusViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemServiceStatusBinding>(R.layout.item_service_status, parent)

    class AdapterCallback : DiffUtil.ItemCallback<ServiceStatusItem>() {
        /**
         * Identity uses full equality, so an item whose fields change counts as removed and
         * reinserted rather than updated in place. The contents check below therefore only ever
         * sees equal pairs.
         */
        override fun areItemsTheSame(oldItem: ServiceStatusItem, newItem: ServiceStatusItem): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: ServiceStatusItem, newItem: ServiceStatusItem): Boolean = oldItem == newItem
    }
}
