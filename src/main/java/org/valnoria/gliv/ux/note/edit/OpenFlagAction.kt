/*
 * Sets the shared Boolean state to true on every call, and nothing here clears it.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState

class OpenFlagAction(
    @JvmField val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
