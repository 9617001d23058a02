/*
 * Holds a note item and its completions, and when invoked suspends while the view model's noteApi
 * stores them together.
 */
package org.valnoria.gliv.ux.reminder.detail

import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem

class NoteItemSetSuspend(
	private val model: ReminderDetailViewModel,
	private val noteItem: NoteItem,
	private val completions: List<Completion>,
) {
	suspend operator fun invoke() {
		model.noteApi.noteItemSet(noteItem, completions)
	}
}
