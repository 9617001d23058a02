package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState

class `NoteEditKt$$ExternalSyntheticLambda17`(
    @JvmField val `f$0`: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Sets the flag true, which shows the element it controls.
        `f$0`.value = true
    }
}
