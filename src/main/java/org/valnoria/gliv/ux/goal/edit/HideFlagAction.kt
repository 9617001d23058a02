/*
 * Sets the shared Boolean state to false each time it is invoked.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

private class HideFlagAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
