/*
 * Displays a list of NotePlus items in a RecyclerView, with ListAdapter and DiffUtil working out
 * which rows changed when a new list is submitted. Rows are inflated from item_note through
 * RecyclerBindingHolder. On each bind, the shared NotesUtil is set on the binding first. The
 * holder's bind then receives the lifecycle owner, view model and item, and PhotoUtil loads the
 * item's photo into the row's image view.
 */
package org.valnoria.gliv.ux.note.list

import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ItemNoteBinding
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.util.RecyclerBindingHolder

class NoteAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val notesUtil: NotesUtil,
    private val photoUtil: PhotoUtil,
    private val viewModel: NotesViewModel,
) : ListAdapter<NotePlus, NoteAdapter.NoteHolder>(NoteDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NoteHolder(parent)

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        val item = getItem(position)
        onBindNoteViewHolder(holder, item)
    }

    private fun onBindNoteViewHolder(
        holder: NoteHolder,
        item: NotePlus
    ) {
        with(holder) {
            binding.notesUtil = notesUtil
            bind(lifecycleOwner, viewModel, item)
            photoUtil.loadImage(itemView.findViewById<ImageView>(R.id.itemPhotoImage), item, lifecycleOwner)
        }
    }

    class NoteDiffCallback : DiffUtil.ItemCallback<NotePlus>() {

        override fun areItemsTheSame(item1: NotePlus, item2: NotePlus): Boolean {
            // Identity is the note id alone, so an edited note keeps its row and is updated in
            // place rather than removed and reinserted.
            return item1.note.id == item2.note.id
        }

        override fun areContentsTheSame(item1: NotePlus, item2: NotePlus): Boolean {
            return item1 == item2
        }
    }

    class NoteHolder(
        parent: ViewGroup
    ) : RecyclerBindingHolder<ItemNoteBinding>(R.layout.item_note, parent)
}
