/*
 * Confirms a date picked in a Material 3 date picker by converting the selected epoch millis to a
 * kotlinx LocalDate for the dialog state's onConfirm.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState

/**
 * DatePickerState is an experimental Material 3 API, so using it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PostLayoutKtOptionsMenuDateLambda(
    private val datePickerState: DatePickerState,
    private val dialogUiState: DatePickerDialogUiState
) : Function0<Unit> {

    override fun invoke() {
        val dateMillis = datePickerState.selectedDateMillis
        // With no selection nothing is confirmed. Converting in UTC rather than the device zone
        // stops a negative-offset zone from moving midnight back a day.
        if (dateMillis != null) {
            // The picker reports the selected day as UTC midnight
            dialogUiState.onConfirm.invoke(Instant.fromEpochMilliseconds(dateMillis).toLocalDateTime(TimeZone.UTC).date)
        }
    }
}
