/*
 * Shows a Material 3 time picker in a dialog and hands the chosen hour and minute back as a
 * LocalTime. The first overload maps a TimePickerDialogUiState onto the second, which builds the
 * dialog: a rounded surface holding an optional title, the picker and a right-aligned button row.
 * The picker state is seeded once from the initial hour and minute and read only when confirm is
 * pressed. Each button is drawn only when its callback is non-null.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.datetime.LocalTime

/**
 * Because onConfirm is always wrapped in a lambda here, the confirm button is always shown; if the
 * state has no onConfirm, pressing it does nothing.
 */
@Composable
fun TimePickerDialog(dialogUiState: TimePickerDialogUiState) {
    // The picker opens at the state's time, or at midnight (0:00) when it has none; no title is
    // shown.
    TimePickerDialog(
        title = null,
        onDismissRequest = dialogUiState.onDismissRequest,
        initialHour = dialogUiState.localTime?.hour ?: 0,
        initialMinute = dialogUiState.localTime?.minute ?: 0,
        confirmButtonText = dialogUiState.confirmButtonText(),
        onConfirm = { dialogUiState.onConfirm?.invoke(it) },
        dismissButtonText = dialogUiState.dismissButtonText(),
        onDismissButtonClick = dialogUiState.onDismissRequest,
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    title: String?,
    onDismissRequest: () -> Unit,
    initialHour: Int,
    initialMinute: Int,
    confirmButtonText: String,
    onConfirm: ((LocalTime) -> Unit)?,
    dismissButtonText: String,
    onDismissButtonClick: (() -> Unit)?,
    properties: DialogProperties = DialogProperties(),
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // The false flag selects a 12-hour face with AM/PM, but the state's hour stays 0–23, so 13:30
    // shows as 1:30 PM and reads back as hour 13.
    val timePickerState = rememberTimePickerState(initialHour, initialMinute, false)
    // Back presses and outside taps go to onDismissRequest as the properties allow; the dialog
    // stays up until the caller stops composing it.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(
            modifier = Modifier,
            shape = MaterialTheme.shapes.extraLarge,
            color = backgroundColor,
            tonalElevation = tonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(DialogDefaults.DialogPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When title is null, the picker sits directly at the top of the column.
                if (title != null) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                }
                TimePicker(state = timePickerState)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Dismiss is added before confirm, so with Arrangement.End the confirm button
                    // ends up rightmost.
                    if (onDismissButtonClick != null) {
                        TextButton(onClick = { onDismissButtonClick() }) {
                            Text(dismissButtonText)
                        }
                    }
                    if (onConfirm != null) {
                        // The LocalTime is built from the picker's hour and minute with zero
                        // seconds; confirming does not close the dialog.
                        TextButton(
                            onClick = {
                                onConfirm(
                                    LocalTime(
                                        hour = timePickerState.hour,
                                        minute = timePickerState.minute
                                    )
                                )
                            }
                        ) {
                            Text(confirmButtonText)
                        }
                    }
                }
            }
        }
    }
}
