package org.valnoria.gliv.ux.reminder.edit

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.ui.compose.TimePickerState

/**
 * Screen state for creating or editing a reminder: read-only StateFlows carry what the UI shows,
 * lambdas carry user actions back. Only showDialogCancelState is a MutableState, so the screen
 * itself can toggle the cancel dialog. A CLOSED dialog state means no picker is shown.
 */
data class ReminderEditState(
    val canSaveFlow: StateFlow<Boolean>,
    val datePickerState: StateFlow<DatePickerState>,
    val dateTimePickerDialogStateFlow: StateFlow<DateTimePickerDialogState>,
    val endAfterFlow: StateFlow<Int?>,
    val endDateFlow: StateFlow<LocalDate?>,
    val endTypeFlow: StateFlow<ReminderEnd?>,
    val isNew: Boolean,
    val lastReminderFlow: StateFlow<LocalDate?>,
    val nextReminderFlow: StateFlow<NoteItem?>,
    val onCancel: (() -> Unit) -> Unit,
    val onEndAfterChange: (Int) -> Unit,
    val onEndChange: (ReminderEnd) -> Unit,
    val onEndDateClick: () -> Unit,
    val onRepeatChange: (ReminderRepeat) -> Unit,
    val onSave: (FragmentActivity?, ManagedActivityResultLauncher<String, Boolean>) -> Job,
    val onStartClick: () -> Unit,
    val onTimeClick: () -> Unit,
    val onTitleChange: (String) -> Unit,
    val onWhenClick: () -> Unit,
    val promptBeforeEditFlow: StateFlow<Boolean>,
    val repeatFlow: StateFlow<ReminderRepeat>,
    val showDialogCancelState: MutableState<Boolean>,
    val startFlow: StateFlow<LocalDate?>,
    val timeFlow: StateFlow<LocalTime>,
    val timePickerState: StateFlow<TimePickerState>,
    val titleFlow: StateFlow<String>,
)
