/*
 * Each call writes false to the shared Boolean state, even if it is already false.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.runtime.MutableState

class DismissFlagAction(
    @JvmField val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
