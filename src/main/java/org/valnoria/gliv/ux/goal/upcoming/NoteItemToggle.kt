/*
 * Asks the note repository to toggle one note item's completion for a given date.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.repository.NoteRepo

suspend fun toggleNoteItem(noteApi: NoteRepo, noteItemId: String, date: LocalDate) {
    noteApi.noteItemCompletionToggle(noteItemId, date)
}
