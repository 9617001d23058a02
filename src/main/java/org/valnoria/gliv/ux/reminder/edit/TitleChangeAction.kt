/*
 * Forwards each new title string to the stored title callback.
 */
package org.valnoria.gliv.ux.reminder.edit

private class TitleChangeAction(private val uiState10: ReminderEditViewModelUiState10) : (String) -> Unit {
    override fun invoke(title: String) {
        uiState10(title)
    }
}
