/*
 * Sets the shared Boolean state to false on every call, whatever it held.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState

class CloseFlagAction(
    @JvmField val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
