/*
 * Captures a NoteItem with its delete and dismiss callbacks, so DialogReminderDelete can be passed
 * as a composable lambda without arguments.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.db.user.note.NoteItem

private class DialogReminderDeleteContent(
    private val item: NoteItem,
    private val onDelete: (NoteItem) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DialogReminderDelete(item, onDelete, onDismiss)
    }
}
