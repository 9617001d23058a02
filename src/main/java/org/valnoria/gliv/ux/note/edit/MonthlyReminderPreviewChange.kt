/*
 * Private singleton function object that ignores the NoteItem passed to it.
 */
package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem

private object MonthlyReminderPreviewChange : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) = Unit
}
