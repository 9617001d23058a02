/*
 * Attaches to each note item the completions whose itemId matches its id. It mutates the items and
 * returns the same list.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem

internal fun noteItemsWithCompletions(noteItems: List<NoteItem>, completions: List<Completion>) = noteItems
    .onEach { noteItem ->
        noteItem.completions = completions.filter { it.itemId == noteItem.id }
    }
