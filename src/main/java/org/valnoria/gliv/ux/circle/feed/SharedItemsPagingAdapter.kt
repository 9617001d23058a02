/*
 * Pages PostPlus items into a RecyclerView and chooses one of two data-bound row layouts from each
 * post's share type. getItemViewType encodes the share type as its enum ordinal.
 * onCreateViewHolder maps the IMAGE ordinal to the media row and every other value to the plain
 * row. onBindViewHolder passes the lifecycle owner, the shared view model and the item to the
 * holder's bind. ActionDiffCallback treats rows with the same post id as the same item across
 * paging updates.
 */
package org.valnoria.gliv.ux.circle.feed

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemDrawerItemBinding
import org.valnoria.gliv.databinding.ItemDrawerMediaItemBinding
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class SharedItemsPagingAdapter<T>(
  private val lifecycleOwner: LifecycleOwner,
  private val viewModel: SharedListViewModel<T>
) : PagingDataAdapter<PostPlus, RecyclerBindingHolder<out ViewDataBinding>>(
  ActionDiffCallback()
) {

  override fun getItemViewType(position: Int): Int {
    val postPlus = getItem(position)
    // Null placeholders and posts without a share type give -1, which takes the plain-row branch
    // in onCreateViewHolder.
    return postPlus?.post?.shareType?.ordinal ?: -1
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerBindingHolder<out ViewDataBinding> = if (viewType == ShareType.IMAGE.ordinal) {
    DrawerMediaItemHolder(parent)
  } else {
    DrawerItemHolder(parent)
  }

  override fun onBindViewHolder(
    holder: RecyclerBindingHolder<out ViewDataBinding>,
    position: Int
  ) {
    // Null placeholders are skipped without calling bind.
    val postPlus = getItem(position) ?: return

    holder.bind(lifecycleOwner, viewModel, postPlus)
  }

  class ActionDiffCallback : DiffUtil.ItemCallback<PostPlus>() {
    override fun areItemsTheSame(oldItem: PostPlus, newItem: PostPlus) =
      oldItem.post.id == newItem.post.id

    /**
     * Contents are compared with PostPlus equality, so a change to any compared field redraws the
     * row.
     */
    override fun areContentsTheSame(oldItem: PostPlus, newItem: PostPlus) = oldItem == newItem
  }

  class DrawerItemHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemDrawerItemBinding>(
    R.layout.item_drawer_item,
    parent
  )

  class DrawerMediaItemHolder(parent: ViewGroup) : RecyclerBindingHolder<ItemDrawerMediaItemBinding>(
    R.layout.item_drawer_media_item,
    parent
  )
}
