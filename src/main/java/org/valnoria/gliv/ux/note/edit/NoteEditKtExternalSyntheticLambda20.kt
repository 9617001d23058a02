package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState
import kotlinx.datetime.LocalDate

class `NoteEditKt$$ExternalSyntheticLambda20`(
    state: MutableState<Boolean>,
    function: Function1<LocalDate, Unit>,
) : Function1<LocalDate, Unit> {
    @JvmField val `f$0`: Function1<LocalDate, Unit> = function
    @JvmField val `f$1`: MutableState<Boolean> = state

    override fun invoke(date: LocalDate) {
        // The callback runs before the flag clears; unlike the otherwise similar class, no cast is
        // applied here.
        `f$0`.invoke(date)
        `f$1`.value = false
    }
}
