package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.datetime.LocalDate

class `NoteEditKt$$ExternalSyntheticLambda15`(
    state: MutableState<Boolean>,
    function: Function1<LocalDate, Unit>,
) : Function1<LocalDate, Unit> {
    @JvmField val `f$0`: FunctionReferenceImpl = function as FunctionReferenceImpl
    @JvmField val `f$1`: MutableState<Boolean> = state

    @Suppress("UNCHECKED_CAST")
    override fun invoke(date: LocalDate) {
        (`f$0` as Function1<LocalDate, Unit>).invoke(date)
        // Clearing the flag after the callback closes the dialog it controls.
        `f$1`.value = false
    }
}
