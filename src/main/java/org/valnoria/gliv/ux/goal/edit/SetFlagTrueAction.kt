/*
 * Sets the shared Boolean state to true each time it runs.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

private class SetFlagTrueAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
