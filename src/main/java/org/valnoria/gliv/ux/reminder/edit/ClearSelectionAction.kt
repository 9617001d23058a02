/*
 * Clears the held string selection by setting the state to null.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

private class ClearSelectionAction(private val state: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
