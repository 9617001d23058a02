/*
 * Forwards a picked date to the callback, then sets the flag false, closing the dialog it
 * controls.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.LocalDate

class ForwardDateReferenceThenClose(
    state: MutableState<Boolean>,
    function: Function1<LocalDate, Unit>,
) : Function1<LocalDate, Unit> {
    /**
     * The constructor casts the callback to FunctionReferenceImpl, so it must be a function
     * reference; a plain lambda throws ClassCastException here.
     */
    @JvmField val onDateChange: FunctionReferenceImpl = function as FunctionReferenceImpl
    @JvmField val state: MutableState<Boolean> = state

    @Suppress("UNCHECKED_CAST")
    override fun invoke(date: LocalDate) {
        (onDateChange as Function1<LocalDate, Unit>).invoke(date)
        // Clearing the flag after the callback closes the dialog it controls.
        state.value = false
    }
}
