/*
 * Stores each edit the user types in the end-after dialog into the shared text state.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

internal class DialogAfterValueChangeAction(private val value: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        // this.value is the held state, and the bare value is the new text.
        setDialogAfterValue(this.value, value)
    }
}
