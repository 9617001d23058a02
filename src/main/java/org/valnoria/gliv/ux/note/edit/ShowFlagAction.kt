/*
 * Each call sets the shared Boolean state to true, whatever it held.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState

class ShowFlagAction(
    @JvmField val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
