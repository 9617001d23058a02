/*
 * Shows person items as header rows or person rows, taking each row's view type from its item type
 * and loading profile images before binding. Diffing matches rows by user id and rebinds every
 * matched row on each list update.
 */
package org.valnoria.gliv.ux.circle.flex

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemPersonBinding
import org.valnoria.gliv.databinding.ItemPersonHeaderBinding
import org.valnoria.gliv.ui.ext.loadProfileRenditions
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class PersonAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AddPersonViewModel
) : ListAdapter<PersonItem, RecyclerView.ViewHolder>(PersonDiffCallback()) {

    /**
     * Uses the enum ordinal as the view type, and onCreateViewHolder compares against the same
     * ordinals, so the two stay consistent if the constants are reordered.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            PersonItem.Type.HEADER.ordinal -> {
                onHeaderViewHolder(parent)
            }

            PersonItem.Type.PERSON.ordinal -> {
                onPersonViewHolder(parent)
            }

            else -> {
                // Reached for any item type other than HEADER and PERSON.
                throw IllegalStateException("Unknown PersonItem.Type")
            }
        }

    private fun onHeaderViewHolder(parent: ViewGroup): HeaderViewHolder = HeaderViewHolder(parent)

    private fun onPersonViewHolder(parent: ViewGroup): PersonViewHolder = PersonViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rosterItem = getItem(position)

        when (holder) {
            is PersonViewHolder -> {
                // The image is loaded from the item's renditions directly on the binding, outside
                // the generic bind call.
                holder.binding.urlImage.loadProfileRenditions(rosterItem.renditions)
                holder.bind(lifecycleOwner, viewModel, rosterItem)
            }

            is HeaderViewHolder -> {
                holder.bind(lifecycleOwner, viewModel, rosterItem)
            }
        }
    }

    class PersonDiffCallback : DiffUtil.ItemCallback<PersonItem>() {
        override fun areItemsTheSame(old: PersonItem, aNew: PersonItem): Boolean =
            old.userId == aNew.userId

        /**
         * Returning false makes DiffUtil report a change for every pair of items with the same
         * user id, so each such row is rebound after every submitted list.
         */
        override fun areContentsTheSame(old: PersonItem, aNew: PersonItem): Boolean {
            return false
        }
    }

    class PersonViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemPersonBinding>(R.layout.item_person, parent)

    class HeaderViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemPersonHeaderBinding>(R.layout.item_person_header, parent)
}
