/*
 * Callback that calls onShare(false) on the shared GoalDetailState.
 */
package org.valnoria.gliv.ux.goal.detail

class GoalDetailShareFalseAction(
    private val state: GoalDetailState
) : () -> Unit {
    override fun invoke() {
        state.onShare(false)
    }
}
