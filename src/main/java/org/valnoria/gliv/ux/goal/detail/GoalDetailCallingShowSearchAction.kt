/*
 * Callback object that calls onShowSearch with false on the shared AddCallingState each time it
 * runs.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.ux.circle.flex.calling.AddCallingState

class GoalDetailCallingShowSearchAction(
    private val state: AddCallingState
) : () -> Unit {
    override fun invoke() {
        state.onShowSearch(false)
    }
}
