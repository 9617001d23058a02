/*
 * A no-argument callable bound to a ReminderEditViewModel that opens the start date picker. It
 * marks the dialog state as asking for the start date and then publishes a DatePickerState that
 * starts at the current start date with the present time of day.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.util.ext.now

class ReminderEditViewModelUiState11(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() =
        with(receiver as ReminderEditViewModel) {
            _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_START_DATE
            // The picker reports back through onClickStartDate, validates with
            // minimumDateValidator and updates itself through setDatePickerDialogUiState on the
            // same view model.
            _datePickerDialogUiStateFlow.value =
                DatePickerState(
                    (startFlow.value as LocalDate).atTime(LocalTime.now()),
                    ::onClickStartDate,
                    ::minimumDateValidator,
                    ::setDatePickerDialogUiState
                )
        }
}
