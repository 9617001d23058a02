/*
 * Shows NoteFilterItem rows in a RecyclerView. Each item's layout id serves as its view type, so
 * onCreateViewHolder can choose a header or checkbox holder from that id alone. Every holder is
 * bound through RecyclerBindingHolder.bind with the lifecycle owner and the shared view model, and
 * list updates are diffed by whole-item equality.
 */
package org.valnoria.gliv.ux.note.filter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.gliv.databinding.ItemNoteFilterCheckboxBinding
import org.valnoria.gliv.databinding.ItemNoteFilterHeaderBinding
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class NoteFilterAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: NoteFilterViewModel
) : ListAdapter<NoteFilterItem, RecyclerBindingHolder<out ViewDataBinding>>(FilterDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType.layoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): RecyclerBindingHolder<out ViewDataBinding> {
        // Only HEADER's layout id gets a HeaderHolder, and any other id becomes a FilterHolder
        // with the checkbox binding.
        return if (layoutId == NoteFilterType.HEADER.layoutId)
            HeaderHolder(layoutId, parent)
        else
            FilterHolder(layoutId, parent)
    }

    override fun onBindViewHolder(holder: RecyclerBindingHolder<out ViewDataBinding>, position: Int) {
        val item = getItem(position)
        holder.bind(lifecycleOwner, viewModel, item)
    }


    class HeaderHolder(
        @LayoutRes layoutId: Int,
        parent: ViewGroup
    ) : RecyclerBindingHolder<ItemNoteFilterHeaderBinding>(layoutId, parent)

    class FilterHolder(
        @LayoutRes layoutId: Int,
        parent: ViewGroup
    ) : RecyclerBindingHolder<ItemNoteFilterCheckboxBinding>(layoutId, parent)


    /**
     * Both checks use equals, so an item whose fields change is removed and reinserted rather than
     * rebound in place.
     */
    class FilterDiffCallback : DiffUtil.ItemCallback<NoteFilterItem>() {
        override fun areItemsTheSame(oldItem: NoteFilterItem, newItem: NoteFilterItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: NoteFilterItem, newItem: NoteFilterItem) = areItemsTheSame(oldItem, newItem)
    }
}
