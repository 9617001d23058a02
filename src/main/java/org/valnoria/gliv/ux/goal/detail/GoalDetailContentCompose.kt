/*
 * Composable holder that, when invoked from composition, renders GoalContent with the stored state
 * and the two composable slots, in that order.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable

class GoalDetailContentCompose(
    private val state: GoalDetailState,
    private val function: @Composable () -> Unit,
    private val function1: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        GoalContent(state, function, function1)
    }
}
