/*
 * Deletes the reminder as it was first loaded, posts an analytics event, then calls navigate.
 */
package org.valnoria.gliv.ux.reminder.detail

class ReminderDelete(
    private val model: ReminderDetailViewModel,
    private val navigate: () -> Unit,
) {
    suspend fun run() {
        model.noteApi.noteItemDelete(
            model.originalReminderFlow.value
        )
        model.analytics.postEvent("Delete Reminder")
        navigate()
    }
}
