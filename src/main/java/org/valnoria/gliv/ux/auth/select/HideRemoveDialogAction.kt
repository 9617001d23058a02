/*
 * Closes a dialog by writing false into the shared Boolean state.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.MutableState

class HideRemoveDialogAction(
    val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
