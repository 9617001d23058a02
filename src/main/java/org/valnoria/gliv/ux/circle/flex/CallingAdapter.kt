/*
 * Shows a flat list of entities as organization rows, calling rows and header rows, and passes the
 * lifecycle owner and view model into every row's binding. The view type comes from the item's
 * class, and the matching holder is created for it. Calling and organization rows are bound with
 * the whole entity, but header rows get only its name. List updates are diffed by plain equality.
 */
package org.valnoria.gliv.ux.circle.flex

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemCallingBinding
import org.valnoria.gliv.databinding.ItemListHeaderBinding
import org.valnoria.gliv.databinding.ItemOrganizationBinding
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class CallingAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AddCallingViewModel
) : ListAdapter<Entity, RecyclerView.ViewHolder>(EntityDiffCallback()) {

    companion object {
        private const val CALLING_VIEWTYPE = 0
        private const val OTHER_VIEWTYPE = 1
        private const val ORGANIZATION_VIEWTYPE = 2
    }

    override fun getItemViewType(position: Int): Int {
        val entity = getItem(position)
        return when {
            // An entity that is neither an Organization nor a Calling, such as a bare Entity used
            // as a header, falls to the header type.
            entity is Organization -> ORGANIZATION_VIEWTYPE
            entity is Calling -> CALLING_VIEWTYPE
            else -> OTHER_VIEWTYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            CALLING_VIEWTYPE -> CallingViewHolder(parent)
            OTHER_VIEWTYPE -> HeaderViewHolder(parent)
            ORGANIZATION_VIEWTYPE -> OrganizationViewHolder(parent)
            else -> throw IllegalStateException("Unknown ViewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is CallingViewHolder -> holder.bind(lifecycleOwner, viewModel, item)
            is OrganizationViewHolder -> holder.bind(lifecycleOwner, viewModel, item)
            is HeaderViewHolder -> holder.bind(lifecycleOwner, viewModel, item.name)
        }
    }

    /**
     * Both checks use equals, and Calling equality includes its selected flag. Selecting a calling
     * therefore makes DiffUtil see a different item, and its parent organization differs too,
     * because that organization's children have changed.
     */
    class EntityDiffCallback : DiffUtil.ItemCallback<Entity>() {
        override fun areItemsTheSame(oldItem: Entity, newItem: Entity): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Entity, newItem: Entity): Boolean =
            oldItem == newItem
    }

    class CallingViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemCallingBinding>(R.layout.item_calling, parent)

    class OrganizationViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemOrganizationBinding>(R.layout.item_organization, parent)

    class HeaderViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemListHeaderBinding>(R.layout.item_list_header, parent)
}
