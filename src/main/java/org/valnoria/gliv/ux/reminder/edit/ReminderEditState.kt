package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state for creating or editing a reminder: read-only StateFlows carry what the UI shows,
 * lambdas carry user actions back. Only showDialogCancelState is a MutableState, so the screen
 * itself can toggle the cancel dialog. A null picker or dialog state means nothing is shown.
 */
data class ReminderEditState(
    val canSaveFlow: StateFlow<Boolean>,
    val datePickerState: StateFlow<DatePickerState?>,
    val dateTimePickerDialogStateFlow: StateFlow<DateTimePickerDialogState?>,
    val endAfterFlow: StateFlow<Int>,
    val endDateFlow: StateFlow<String>,
    val endTypeFlow: StateFlow<EndType>,
    val isNew: Boolean,
    val lastReminderFlow: StateFlow<String?>,
    val nextReminderFlow: StateFlow<String>,
    val onCancel: () -> Unit,
    val onEndAfterChange: (Int) -> Unit,
    val onEndChange: (EndType) -> Unit,
    val onEndDateClick: () -> Unit,
    val onRepeatChange: (Repeat) -> Unit,
    val onSave: () -> Unit,
    val onStartClick: () -> Unit,
    val onTimeClick: () -> Unit,
    val onTitleChange: (String) -> Unit,
    val onWhenClick: () -> Unit,
    val promptBeforeEditFlow: StateFlow<Boolean>,
    val repeatFlow: StateFlow<Repeat>,
    val showDialogCancelState: MutableState<Boolean>,
    val startFlow: StateFlow<String>,
    val timeFlow: StateFlow<String>,
    val timePickerState: StateFlow<TimePickerState?>,
    val titleFlow: StateFlow<String>,
)
