package org.valnoria.gliv.ui.compose

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Which picker an edit screen shows, and for which end of its range.
 */
enum class DateTimePickerDialogState {
    CLOSED,
    ASK_START_DATE,
    ASK_END_DATE,
    ASK_START_TIME,
    ASK_END_TIME,
}

/**
 * What the date picker dialog shows and whom it tells: the date it opens on, the chosen date, which
 * days (UTC millis) may be chosen, and the dismiss button or an outside tap.
 */
data class DatePickerState(
    val localDateTime: LocalDateTime? = null,
    val onConfirm: (LocalDate) -> Unit = {},
    val dateValidator: (Long) -> Boolean = { true },
    val onDismiss: () -> Unit = {},
    val onDismissRequest: () -> Unit = onDismiss,
)

/**
 * The same for the time picker dialog, which opens on the time of localDateTime.
 */
data class TimePickerState(
    val localDateTime: LocalDateTime? = null,
    val onConfirm: (LocalTime) -> Unit = {},
    val timeValidator: (LocalTime) -> Boolean = { true },
    val onDismiss: () -> Unit = {},
    val onDismissRequest: () -> Unit = onDismiss,
    val is24Hour: Boolean = false,
)
