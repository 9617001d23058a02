/*
 * For each item with a reference, takes the first value of the referenced note's flow and sets
 * displayTitle from that note's title. The items are changed in place. Lookups run one after
 * another, and each one suspends until its flow emits.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.flow.first

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.preferEmpty

class NoteItemsTitleCollector(private val model: NoteEditViewModel) : suspend (List<NoteItem>) -> Unit {
    override suspend fun invoke(items: List<NoteItem>) {
        items.forEach { noteItem ->
            noteItem.reference?.also { ref ->
                // Look up the referenced note to show its title
                val note = model.noteApi.noteFlow(ref, null).first()
                noteItem.displayTitle = note?.title.preferEmpty()
            }
        }
    }
}
