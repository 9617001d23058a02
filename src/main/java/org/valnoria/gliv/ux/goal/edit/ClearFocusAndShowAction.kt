/*
 * Clears the current focus first and then sets the shared Boolean state to true, in that order.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private class ClearFocusAndShowAction(
    private val manager: FocusManager,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        manager.clearFocus()
        state.value = true
    }
}
