/*
 * A no-argument callback that clears focus through the FocusManager and then sets the shared
 * Boolean state to true.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

private class ClearFocusAndSetTrue(
    private val manager: FocusManager,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        manager.clearFocus()
        state.value = true
    }
}
