/*
 * A no-argument callback that sets the shared Boolean MutableState to false when invoked.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState

private class SetStateFalse(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
