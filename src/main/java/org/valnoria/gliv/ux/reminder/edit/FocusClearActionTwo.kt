/*
 * Flips the boolean state to true first and only then clears focus through the focus manager.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private class FocusClearActionTwo(
    private val manager: FocusManager,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {

        state.value = true
        manager.clearFocus()
    }
}
