/*
 * Callback that writes false to a shared MutableState<Boolean> each time it is invoked.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.MutableState

class GoalDetailSetFalseAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
