/*
 * Shows TagItem rows with the item_feed_tag layout and binds each one through its holder with the
 * lifecycle owner and a FeedPreferenceViewModel. Diffing uses the shared DiffCallback object,
 * which matches rows by feedPref.id and compares their content with equals.
 */
package org.valnoria.gliv.ux.profile.feedprefs

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class TagAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: FeedPreferenceViewModel
) : ListAdapter<TagItem, TagAdapter.ViewHolder>(
    DiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lifecycleOwner, viewModel, getItem(position))
    }

    /**
     * The adapter is typed on this holder, so onBindViewHolder needs no cast.
     */
    class ViewHolder(parent: ViewGroup) : RecyclerBindingHolder<ViewDataBinding>(R.layout.item_feed_tag, parent)

    object DiffCallback : DiffUtil.ItemCallback<TagItem>() {
        override fun areItemsTheSame(old: TagItem, new: TagItem): Boolean = old.feedPref.id == new.feedPref.id
        /**
         * Equal ids with unequal items cause only that row to be rebound.
         */
        override fun areContentsTheSame(old: TagItem, new: TagItem): Boolean = old == new
    }

}
