/*
 * Composable holder that renders GoalDetailPanel with the stored state, modifier and two
 * composable slots, passed on in the same order.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class GoalDetailPanelContent(
    private val state: GoalDetailState,
    private val modifier: Modifier,
    private val function: @Composable () -> Unit,
    private val function1: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        GoalDetailPanel(state, modifier, function, function1)
    }
}
