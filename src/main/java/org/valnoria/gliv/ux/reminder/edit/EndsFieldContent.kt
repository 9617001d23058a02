/*
 * A composable object that keeps the repeat, end, date, count, enabled flag, two ui state
 * callbacks and the end-date click handler, and renders EndsField with them when invoked.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat

@Suppress("ktlint:standard:function-naming", "FunctionName")
private class EndsFieldContent(
    private val repeat: ReminderRepeat,
    private val end: ReminderEnd,
    private val date: LocalDate?,
    private val count: Int?,
    private val enabled: Boolean,
    private val uiState5: ReminderEditViewModelUiState5,
    private val uiState3: ReminderEditViewModelUiState3,
    private val onEndDateClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Always passes 1 as the change mask, not the value it receives.
        EndsField(repeat, end, date, count, enabled, uiState5, uiState3, onEndDateClick, composer, 1)
    }
}
