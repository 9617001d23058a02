/*
 * Shows the entries of a note in a RecyclerView, with one view type per UceType of each UceItem.
 * Image entries get a holder typed to the image binding and have their photo loaded through
 * PhotoUtil, while other types get a generic holder built from that type's layout. Both kinds are
 * bound to the shared NoteViewModel and lifecycle owner, and UceDiffCallback decides which list
 * updates cause a rebind.
 */
package org.valnoria.gliv.ux.note.entry

import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.gliv.databinding.ItemUceImageBinding
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class UceAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val photoUtil: PhotoUtil,
    private val viewModel: NoteViewModel,
) : ListAdapter<UceItem, RecyclerBindingHolder<out ViewDataBinding>>(UceDiffCallback()) {

    /**
     * Called after every bind of either holder kind; by default it does nothing.
     */
    var onViewHolderBound: (RecyclerView.ViewHolder) -> Unit = {}

    private var animatedBackgroundId: Int

    class UceHolder(@LayoutRes layoutId: Int, parent: ViewGroup) :
            RecyclerBindingHolder<ViewDataBinding>(layoutId, parent)

    class UcePhotoHolder(parent: ViewGroup) :
            RecyclerBindingHolder<ItemUceImageBinding>(UceType.IMAGE.layoutId, parent)

    init {
        val value = TypedValue()
        /**
         * The lifecycle owner must be a Fragment whose context is available at construction;
         * otherwise the cast or requireContext throws.
         */
        val context = (lifecycleOwner as Fragment).requireContext()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        animatedBackgroundId = value.resourceId
    }

    /**
     * The enum ordinal is the view type, and onCreateViewHolder maps it back with
     * UceType.values(); an IMAGE item therefore gets the photo holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerBindingHolder<ViewDataBinding> = if (viewType == UceType.IMAGE.ordinal) {
        UcePhotoHolder(parent) as RecyclerBindingHolder<ViewDataBinding>
    } else {
        UceHolder(UceType.values()[viewType].layoutId, parent) as RecyclerBindingHolder<ViewDataBinding>
    }

    override fun onBindViewHolder(holder: RecyclerBindingHolder<out ViewDataBinding>, position: Int) {
        if (holder is UcePhotoHolder) {
            onBindUcePhotoHolder(holder, position)
        } else if (holder is UceHolder) {
            onBindUceHolder(holder, position)
        }
        onViewHolderBound(holder)
    }

    private fun onBindUceHolder(holder: UceHolder, position: Int) {
        val uceItem = getItem(position)
        holder.bind(lifecycleOwner, viewModel, uceItem)
        // Only items of a note that is not new get the theme's selectable background.
        if (!viewModel.isNew()) {
            holder.itemView.setBackgroundResource(animatedBackgroundId)
        }
    }

    private fun onBindUcePhotoHolder(holder: UcePhotoHolder, position: Int) {
        val uceItem = getItem(position)
        holder.bind(lifecycleOwner, viewModel, uceItem)

        val photoImage = holder.binding.photoImage
        photoUtil.loadImage(photoImage, uceItem.noteItem, lifecycleOwner)
    }

    class UceDiffCallback : DiffUtil.ItemCallback<UceItem>() {
        override fun areItemsTheSame(oldItem: UceItem, newItem: UceItem): Boolean {
            // Two items of the same type that both lack a note item, or both have a null id, count
            // as the same item.
            return oldItem.type == newItem.type && oldItem.noteItem?.id == newItem.noteItem?.id
        }

        override fun areContentsTheSame(oldItem: UceItem, newItem: UceItem): Boolean {
            // Completions and the children's completions are compared on top of equals, so a
            // change there marks the item for rebinding.
            return oldItem == newItem &&
                    oldItem.noteItem?.completions == newItem.noteItem?.completions &&
                    sameChildren(oldItem.noteItem?.items, newItem.noteItem?.items)
        }

        private fun sameChildren(items1: List<NoteItem>?, items2: List<NoteItem>?): Boolean {
            if (items1 == null && items2 == null) {
                return true
            }
            // Both null returns true. If only one list is null, or the lists differ by equals, the
            // result is false, which keeps the !! below from failing. Otherwise the lists are
            // zipped, and each pair must have equal completions.
            return if (items1 != items2) {
                false
            } else items1!!
                .zip(items2!!)
                .all { (itemA, itemB) -> itemA.completions == itemB.completions }
        }
    }

}
