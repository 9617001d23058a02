package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.home.GoalsList

/**
 * Fixed to the Upcoming list with no emphasis; with a null navigator, back does nothing.
 */
internal class GoalDetailScreenTopBar(
    private val state: GoalDetailState,
    private val navigator: Navigator?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GoalDetailAppBar(
            state = state,
            list = GoalsList.Upcoming,
            emphasis = null,
            onBack = { navigator?.popBackStack() },
            onMenu = state.onShare,
        )
    }
}
