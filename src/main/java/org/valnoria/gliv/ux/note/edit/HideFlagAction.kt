/*
 * Each call resets the shared Boolean state to false.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState

class HideFlagAction(
    @JvmField val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
