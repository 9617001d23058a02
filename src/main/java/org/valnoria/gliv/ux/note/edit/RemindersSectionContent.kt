/*
 * Binds a list of NoteItem reminders, with add, edit and delete callbacks, to RemindersSection as
 * a composable lambda object that takes no arguments.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.db.user.note.NoteItem

private class RemindersSectionContent(
    private val reminders: List<NoteItem>,
    private val onAddReminder: () -> Unit,
    private val onEditReminder: (NoteItem) -> Unit,
    private val onDeleteReminder: (NoteItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RemindersSection(reminders, onAddReminder, onEditReminder, onDeleteReminder)
    }
}
