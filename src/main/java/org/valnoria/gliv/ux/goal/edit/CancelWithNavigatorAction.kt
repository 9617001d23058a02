/*
 * Hands state.onCancel a block that pops the back stack; when the navigator is null, that block
 * does nothing.
 */
package org.valnoria.gliv.ux.goal.edit

import org.valnoria.gliv.ui.base.Navigator

private class CancelWithNavigatorAction(
    private val state: GoalEditState,
    private val navigator: Navigator?,
) : () -> Unit {

    override fun invoke() {
        state.onCancel {
            navigator?.popBackStack()
        }
    }
}
