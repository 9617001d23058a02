/*
 * Composable holder that renders GoalDetailScreen for the stored route and view model.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable

class GoalDetailScreenContent(
    private val route: GoalDetailRoute,
    private val model: GoalDetailViewModel
) {
    @Composable
    operator fun invoke() {
        GoalDetailScreen(route, model)
    }
}
