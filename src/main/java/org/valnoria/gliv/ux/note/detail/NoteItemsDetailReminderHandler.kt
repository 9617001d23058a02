/*
 * Starts NoteItemsDetailReminder for a clicked item in a new coroutine of the captured scope, so
 * the click returns without waiting for that work.
 */
package org.valnoria.gliv.ux.note.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

class NoteItemsDetailReminderHandler(
    private val coroutineScope: CoroutineScope,
    private val navigator: Navigator,
) : (NoteItem) -> Unit {
    override fun invoke(reminder: NoteItem) {
        coroutineScope.launch { NoteItemsDetailReminder(navigator, reminder) }
    }
}
