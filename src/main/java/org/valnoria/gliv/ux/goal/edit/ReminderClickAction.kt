/*
 * Fills the clicked reminder's completions from the state map keyed by Uuid(id), or an empty list
 * when no entry exists, then opens the reminder editor with it.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute

class ReminderClickAction(
    val state: MutableState<Map<Uuid, List<Completion>>>,
    val navigator: Navigator?,
) {
    operator fun invoke(reminder: NoteItem) {
        // The reminder is changed in place, so its completions stay set even when navigator is
        // null and no navigation happens.
        reminder.apply {
            completions = state.value[Uuid(id)] ?: listOf()
        }.also { noteItem ->
            navigator?.apply {
                navigateSafely(
                    route = ReminderEditRoute(navHelper, noteItem),
                )
            }
        }
    }

}
