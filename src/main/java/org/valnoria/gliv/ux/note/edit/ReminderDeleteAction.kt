/*
 * A no-argument callback that calls onDismiss and then passes the captured NoteItem to onDelete,
 * in that order.
 */
package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem

private class ReminderDeleteAction(
    private val onDismiss: () -> Unit,
    private val onDelete: (NoteItem) -> Unit,
    private val item: NoteItem
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onDelete(item)
    }
}
