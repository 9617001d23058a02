/*
 * Joins a stored note with its items, their completions and its tag; buildAll fills these in one
 * pass, querying the note item DAO once per note.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteGoalStep
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag

data class NotePlus(
    override val note: Note,
    val isNew: Boolean,
) : WithNote {
    var tag: Tag? = null

    /**
     * items, steps and tag sit outside the constructor, so the data class's equals, hashCode and
     * copy ignore them; buildAll fills items and tag but never steps.
     */
    val items = ArrayList<NoteItem>()

    val steps = ArrayList<NoteGoalStep>()

    val isGoalUncompleted: Boolean
        get() = note.type == NoteType.GOAL && note.completed == null

    companion object {
        /**
         * Each note with its stored items, the given completions of each item and its tag; a note
         * is new when any of its items is.
         */
        suspend fun buildAll(
            database: UserDatabase,
            notes: List<Note>,
            completions: List<Completion> = emptyList(),
            tags: List<Tag> = emptyList(),
        ): List<NotePlus> = notes.map { note ->
            val noteItems = database.noteItemDao().findByNote(note.id).onEach { item ->
                item.completions = completions.filter { it.itemId == item.id }
            }
            // isNew is fixed at build time: a note with no items, or with no new item, is not new.
            NotePlus(note, noteItems.any { it.isNew }).apply {
                // Null when no given tag has the note's tagId, which includes the default empty
                // list.
                tag = tags.firstOrNull { it.id == note.tagId }
                items.addAll(noteItems)
            }
        }
    }
}
