/*
 * Opens the date-time picker for the event's end. It marks the dialog as asking for the end date
 * and publishes a DatePickerState whose callbacks write straight into the model's end setters.
 */
package org.valnoria.gliv.ux.event.edit

import java.time.temporal.ChronoUnit
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.toKotlinLocalTime
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState

class ShowEndDatePickerAction(
    private val receiver: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        receiver._dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_END_DATE

        // The initial time is the end time that is already set; otherwise it is the start time
        // truncated to the hour plus one hour, so 14:35 gives 15:00; otherwise it is midnight.
        val startTime = (receiver.endTime
            ?: receiver.startTime?.value?.truncatedTo(ChronoUnit.HOURS)?.plusHours(1)?.toKotlinLocalTime()
            ?: LocalTime(0, 0))

        // With no end date, the picker opens with no initial value, whatever the time is.
        val initialDateTime = receiver.endDate?.atTime(startTime)

        val datePickerState = DatePickerState(
            initialDateTime = initialDateTime,
            onDateSelected = receiver::setEndDate,
            onTimeSelected = receiver::setEndTime,
            onDismissRequest = {
                receiver._datePickerDialogUiStateFlow.value = null
            }
        )

        // Dismissing only clears this published state; no end value is filled in.
        receiver._datePickerDialogUiStateFlow.value = datePickerState
    }
}
