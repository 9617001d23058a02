/*
 * A no-argument callable bound to a ReminderEditViewModel that opens the end date picker. The
 * picker starts at the current end date. When no end date is set, it starts at a default taken
 * from the start date: one day later, seven days later or a month later, depending on the repeat
 * kind.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.plusMonths

class ReminderEditViewModelUiState4(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        with(receiver as ReminderEditViewModel) {
            val endDate = endDateFlow.value
                ?: when (_repeatFlow.value) {
                    // With no end date and no repetition there is no default to offer, so the
                    // method returns early and changes no dialog state.
                    ReminderRepeat.NONE -> return
                    ReminderRepeat.DAILY -> (startFlow.value as LocalDate).plus(1.toDuration(DurationUnit.DAYS))
                    ReminderRepeat.WEEKLY -> (startFlow.value as LocalDate).plus(7.toDuration(DurationUnit.DAYS))
                    ReminderRepeat.MONTHLY -> (startFlow.value as LocalDate).plusMonths()
                }
            _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_END_DATE
            // The picker reports back through onClickEndDate and shares minimumDateValidator and
            // setDatePickerDialogUiState with the start date picker.
            _datePickerDialogUiStateFlow.value =
                DatePickerState(
                    endDate.atTime(LocalTime.now()),
                    ::onClickEndDate,
                    ::minimumDateValidator,
                    ::setDatePickerDialogUiState
                )
        }
    }
}
