/*
 * Resets the shared Boolean state to false, just as HideFlagAction does.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

private class HideFlagAlertAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
