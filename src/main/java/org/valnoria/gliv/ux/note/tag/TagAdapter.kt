/*
 * Shows TagPlus items in a RecyclerView, using each item's type to choose between a create-tag row
 * and an ordinary tag row. Submitted lists are diffed by TagDiffCallback, which matches items by
 * tag name and redraws them when the whole values differ. Both holder kinds are bound with the
 * same lifecycle owner, view model and item.
 */
package org.valnoria.gliv.ux.note.tag

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemTagBinding
import org.valnoria.gliv.databinding.ItemTagCreateBinding
import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class TagAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TagViewModel,
) : ListAdapter<TagPlus, RecyclerView.ViewHolder>(TagDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so onCreateViewHolder compares it against
        // CREATE.ordinal, and every other type gets a TagViewHolder.
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TagPlus.Type.CREATE.ordinal -> CreateTagViewHolder(parent)
            else -> TagViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class that onCreateViewHolder chose for this view type.
        when (holder) {
            is CreateTagViewHolder -> onBindCreateViewHolder(holder, position)
            is TagViewHolder -> onBindTagViewHolder(holder, position)
        }
    }

    private fun onBindCreateViewHolder(holder: CreateTagViewHolder, position: Int) {
        val viewModelPlus = getItem(position)
        holder.bind(lifecycleOwner, viewModel, viewModelPlus)
    }

    private fun onBindTagViewHolder(holder: TagViewHolder, position: Int) {
        val viewModelPlus = getItem(position)
        holder.bind(lifecycleOwner, viewModel, viewModelPlus)
    }

    class TagDiffCallback : DiffUtil.ItemCallback<TagPlus>() {
        override fun areItemsTheSame(old: TagPlus, aNew: TagPlus): Boolean {
            // Items are matched by tag name alone, so two items whose tag is null count as the
            // same item, since null == null is true.
            return old.tag?.name == aNew.tag?.name
        }

        override fun areContentsTheSame(old: TagPlus, aNew: TagPlus): Boolean {
            // Uses TagPlus equality, so any difference that equals reports makes the row rebind.
            return old == aNew
        }
    }

    class CreateTagViewHolder(parent: ViewGroup) :
        RecyclerBindingHolder<ItemTagCreateBinding>(
            R.layout.item_tag_create,
            parent
        )

    class TagViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemTagBinding>(
        R.layout.item_tag,
        parent
    )

}
