/*
 * Wraps the Material 3 date and time pickers in dialogs that report kotlinx.datetime values. The
 * date dialog turns a LocalDate into UTC-midnight epoch milliseconds and back again. It passes one
 * caller-supplied millisecond validator to the picker, which uses it to filter both single days
 * and whole years. The time dialog builds its own Dialog around a TimePicker. It shows each button
 * only when that button's callback is non-null, and it rechecks the chosen time on every hour or
 * minute change to enable or disable confirm.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.valnoria.gliv.util.ext.minus
import org.valnoria.gliv.util.ext.toEpochMilli
import org.valnoria.liv.R
import org.valnoria.mobile.ui.compose.material3.dialog.DialogDefaults

/**
 * The cancel button runs onDismiss, and so do outside taps and back presses, since
 * onDismissRequest defaults to onDismiss. Confirm never dismisses by itself, so onConfirm has to
 * close the dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerDialog(
    date: LocalDate?,
    dateValidator: (Long) -> Boolean,
    onConfirm: (date: LocalDate) -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit = onDismiss,
    confirmButtonText: @Composable () -> String = { stringResource(R.string.action_ok) },
    dismissButtonText: @Composable () -> String = { stringResource(R.string.cancel_dialog_title) },
) {
    // A null date starts with no selection. Otherwise the date is taken at 00:00 at UTC offset
    // zero, for example 1970-01-02 becomes 86_400_000 ms, which matches the UTC millisecond days
    // the picker works in.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = date?.atTime(0, 0)?.toInstant(UtcOffset.ZERO)?.toEpochMilliseconds(),
        selectableDates = object : SelectableDates {
            // The picker's UTC millis go to the validator unchanged, so callers must judge days by
            // that same convention.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return dateValidator(utcTimeMillis)
            }

            // A year is selectable when any of its days passes the validator
            override fun isSelectableYear(year: Int): Boolean {
                val firstMomentOfYear = LocalDate(year, 1, 1).toEpochMilli()
                // Every day of the year is tested, so a year whose valid days all fall
                // mid-year is still reported as selectable.
                val lastMomentOfYear =
                    LocalDate(year + 1, 1, 1).minus(1.days).toEpochMilli()
                // The progression adds 86_400_000 ms at each step and stops before passing
                // lastMomentOfYear. Because any returns at the first true result, a year whose
                // first day passes costs one validator call, while a year with no valid day costs
                // one call per day.
                return (firstMomentOfYear..lastMomentOfYear step 1.days.inWholeMilliseconds)
                    .any { dateValidator(it) }
            }
        },
    )
    // This resolves to the Material 3 DatePickerDialog, whose parameters differ from this
    // function's own.
    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(dismissButtonText()) }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    datePickerState.selectedDateMillis?.also {
                        // Nothing happens when no date is selected. Reading the millis back in UTC
                        // undoes the conversion made for the initial selection, so a confirmed
                        // date keeps the same calendar day.
                        onConfirm(Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date)
                    }
                }
            ) {
                Text(confirmButtonText())
            }
        },
    ) {
        DatePicker(datePickerState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    onDismissRequest: () -> Unit,
    initialHour: Int,
    initialMinute: Int,
    is24Hour: Boolean,
    confirmButtonText: String = stringResource(R.string.action_ok),
    onConfirmButtonClicked: ((LocalTime) -> Unit)?,
    dismissButtonText: String = stringResource(R.string.cancel_dialog_title),
    onDismissButtonClicked: (() -> Unit)?,
    onValidateTime: (LocalTime) -> Boolean,
    properties: DialogProperties = DialogProperties(),
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
) {
    // The remembered state keeps the user's changes. Later changes to initialHour, initialMinute
    // or is24Hour do not reset it.
    val timePickerState = rememberTimePickerState(
        initialHour = initialHour,
        initialMinute = initialMinute,
        is24Hour = is24Hour
    )
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = backgroundColor
        ) {
            Column(
                modifier = Modifier
                    .padding(DialogDefaults.DialogPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TimePicker(state = timePickerState)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The cancel button is left out entirely when onDismissButtonClicked is null.
                    onDismissButtonClicked?.also { onDismissButtonClicked ->
                        TextButton(onClick = { onDismissButtonClicked() }) {
                            Text(
                                text = dismissButtonText
                            )
                        }
                    }
                    // The confirm button and its validation exist only when a confirm callback is
                    // given. In that case onValidateTime is never called.
                    onConfirmButtonClicked?.also { onConfirmButtonClicked ->
                        var enabled by remember { mutableStateOf(true) }
                        TextButton(
                            onClick = { onConfirmButtonClicked(LocalTime(timePickerState.hour, timePickerState.minute)) },
                            enabled = enabled,
                        ) {
                            Text(
                                text = confirmButtonText
                            )
                        }
                        // The effect is keyed on hour and minute, so it restarts on every change.
                        // It runs after composition, so enabled starts as true and can briefly lag
                        // behind a newly picked time.
                        LaunchedEffect(timePickerState.hour, timePickerState.minute) {
                            enabled = onValidateTime(LocalTime(timePickerState.hour, timePickerState.minute))
                        }
                    }
                }
            }
        }
    }
}
