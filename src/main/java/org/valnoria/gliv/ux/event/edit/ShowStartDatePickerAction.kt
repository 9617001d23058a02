/*
 * Opens the date-time picker for the event's start and, on dismiss, fills in a missing end so the
 * event keeps a length. The current length is measured before the picker opens. The action then
 * marks the dialog as asking for the start date and publishes a DatePickerState bound to the
 * model's start setters.
 */
package org.valnoria.gliv.ux.event.edit

import java.time.LocalDate
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.atTime
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalTime
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.ui.util.between

class ShowStartDatePickerAction(
    private val receiver: EventEditViewModel
) : () -> Unit {
    override fun invoke() {
        // The length comes from the start and end as they were before the picker opened, so 09:00
        // to 10:30 keeps 90 minutes; when either is missing, it defaults to one hour.
        val duration = if (receiver.startDateTime != null && receiver.endDateTime != null) {
            Duration.between(receiver.startDateTime!!, receiver.endDateTime!!)
        } else {
            1.toDuration(DurationUnit.HOURS)
        }
        receiver._dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_START_DATE

        val datePickerState = DatePickerState(
            initialDateTime = if (receiver.startDate != null && receiver.startTime != null) {
                receiver.startDate!!.atTime(receiver.startTime!!)
            } else {
                null
            },
            onDateSelected = receiver::setStartDate,
            onTimeSelected = receiver::setStartTime,
            onDismissRequest = {
                if (receiver.endDate == null || receiver.endTime == null) {
                    // The end date falls back to today when no start date is set. A start of 09:00
                    // with the default hour gives an end of 10:00, while with no start time the
                    // end time is set to null.
                    receiver.setEndDate(
                        receiver.startDate ?: LocalDate.now().toKotlinLocalDate(),
                        seenByUser = false
                    )
                    // Keep the previous event length when filling in the end time
                    receiver.setEndTime(
                        receiver.startTime?.value?.plusSeconds(duration.inWholeSeconds)?.toKotlinLocalTime(),
                        seenByUser = false
                    )
                }
                receiver._datePickerDialogUiStateFlow.value = null

                if (receiver.endDate == null || receiver.endTime == null) {
                    // If the end is still incomplete after the fill-in, as when no start time is
                    // set, askEndTime is called next.
                    receiver.askEndTime()
                }
            }
        )

        receiver._datePickerDialogUiStateFlow.value = datePickerState
    }
}
