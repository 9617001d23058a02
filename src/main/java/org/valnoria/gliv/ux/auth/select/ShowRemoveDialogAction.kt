/*
 * Opens a dialog by writing true into the shared Boolean state.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.MutableState

class ShowRemoveDialogAction(
    val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}
