/*
 * Maps each dialog state type to its composable and shows it while the collected flow holds that
 * state. The dialogs here only pass their callbacks on and never write to the flow, so hiding one
 * means whoever owns the flow sets another value. The date picker converts between LocalDate and
 * the picker's epoch millis at UTC midnight in both directions.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/**
 * Shows the dialog for the current state of [dialogUiStateFlow]; null, or a state of no known dialog, shows none.
 */
@Composable
fun HandleDialogUiState(dialogUiStateFlow: StateFlow<Any?>) {
    val dialogUiState by dialogUiStateFlow.collectAsState()
    // A when statement needs no else: a state of any other type composes nothing, and a new state
    // type swaps the dialog on the next recomposition.
    when (val state = dialogUiState) {
        is MessageDialogUiState -> MessageDialog(state)
        is RadioDialogUiState<*> -> RadioDialog(state)
        is MultiSelectDialogUiState<*> -> MultiSelectDialog(state)
        is TimePickerDialogUiState -> TimePickerDialog(state)
        is DatePickerDialogUiState -> DatePickerDialog(state)
        is ProgressIndicatorDialogUiState -> ProgressIndicatorDialog(state)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DatePickerDialog(dialogUiState: DatePickerDialogUiState) {
    // The picker state is remembered from the first composition, so a later localDate does not
    // move the selection; a null date starts with no day selected.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dialogUiState.localDate?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds(),
    )
    DatePickerDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                // The picker reports the chosen day as UTC midnight.
                datePickerState.selectedDateMillis?.let {
                    // Reading the millis back in UTC keeps the day from shifting by one in zones
                    // ahead of or behind UTC; with no day picked, the confirm button does nothing.
                    dialogUiState.onConfirm(Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date)
                }
            }) { Text(dialogUiState.confirmButtonText()) }
        },
        dismissButton = {
            TextButton(onClick = dialogUiState.onDismissRequest) { Text(dialogUiState.dismissButtonText()) }
        },
    ) {
        DatePicker(state = datePickerState)
    }
}

@Composable
private fun ProgressIndicatorDialog(dialogUiState: ProgressIndicatorDialogUiState) {
    // Without onDismiss the dialog has no buttons; AlertDialog requires the confirm slot, and it
    // is left empty.
    val onDismiss = dialogUiState.onDismiss
    AlertDialog(
        modifier = dialogUiState.testTag?.let { Modifier.testTag(it) } ?: Modifier,
        onDismissRequest = dialogUiState.onDismissRequest,
        title = dialogUiState.title?.let { { Text(it) } },
        text = {
            Column {
                dialogUiState.supportingText?.let { Text(it, modifier = Modifier.padding(bottom = 16.dp)) }
                CircularProgressIndicator()
            }
        },
        confirmButton = {},
        dismissButton = onDismiss?.let { { TextButton(onClick = it) { Text(dialogUiState.dismissButtonText()) } } },
    )
}
