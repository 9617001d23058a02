/*
 * Bound, argument-less callable that opens the start-date step of a ReminderEditViewModel's
 * date-time picker. It marks the dialog state as asking for the start date, then publishes a
 * DatePickerState whose callbacks point back at the same view model.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.util.ext.now

internal class ReminderEditViewModelUiState8(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    descriptor: String,
    isLowerArity: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, descriptor, isLowerArity), Function0<Unit> {

    override fun invoke() {
        // The bound receiver must be a ReminderEditViewModel, or this cast throws
        // ClassCastException.
        val viewModel = receiver as ReminderEditViewModel
        viewModel._dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_START_DATE
        // The initial value keeps the current start date and adds the time from LocalTime.now(),
        // so a start on the 3rd picked at 14:05 opens at the 3rd, 14:05.
        viewModel._datePickerDialogUiStateFlow.value = DatePickerState(
            initialDate = viewModel.startFlow.value.atTime(LocalTime.now()),
            onDone = viewModel::setStartDate,
            minimumDateValidator = viewModel::minimumDateValidator,
            onDismiss = viewModel::closeDialog
        )
    }
}
