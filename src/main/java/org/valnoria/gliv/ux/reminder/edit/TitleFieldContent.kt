/*
 * A composable object that renders TitleField with the stored title and change callback, passing 1
 * as the change mask.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class TitleFieldContent(
    private val title: String,
    private val uiState10: ReminderEditViewModelUiState10,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TitleField(title, uiState10, composer, 1)
    }
}
