/*
 * Forwards a date to a callback, then sets the shared Boolean state to false.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState
import kotlinx.datetime.LocalDate

class ForwardDateThenClose(
    state: MutableState<Boolean>,
    function: Function1<LocalDate, Unit>,
) : Function1<LocalDate, Unit> {
    @JvmField val onDateChange: Function1<LocalDate, Unit> = function
    @JvmField val state: MutableState<Boolean> = state

    override fun invoke(date: LocalDate) {
        onDateChange.invoke(date)
        // Runs after the callback, so if the callback throws, the flag stays true.
        state.value = false
    }
}
