/*
 * Shows a list of TagItem rows with the tag_search layout, and ListAdapter computes update diffs
 * off the main thread. Each row holder receives the given lifecycle owner and view model together
 * with its item.
 */
package org.valnoria.gliv.ux.profile.feedprefs

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class SearchAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val viewModel: ViewModel
) : ListAdapter<TagItem, RecyclerView.ViewHolder>(TagDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagItemViewHolder(parent)
    }

    /**
     * The cast holds because onCreateViewHolder returns a TagItemViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TagItemViewHolder).bind(lifecycleOwner, viewModel, getItem(position))
    }

    class TagItemViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ViewDataBinding>(R.layout.tag_search, parent)

    class TagDiffCallback : DiffUtil.ItemCallback<TagItem>() {
        /**
         * Rows match by feedPref.id, so a changed item with the same id is updated in place
         * instead of being removed and re-inserted.
         */
        override fun areItemsTheSame(old: TagItem, new: TagItem): Boolean = old.feedPref.id == new.feedPref.id
        override fun areContentsTheSame(old: TagItem, new: TagItem): Boolean = old == new
    }
}
