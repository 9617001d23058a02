/*
 * Wraps the goal-detail app bar as a reusable composable lambda: each invoke passes the captured
 * state, list, emphasis and back and menu callbacks straight to GoalDetailAppBar unchanged.
 */
package org.valnoria.gliv.ux.goal.detail

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.ux.goal.home.GoalsList

internal class GoalDetailAppBarContent(
    private val state: GoalDetailState,
    private val list: GoalsList,
    private val emphasis: Emphasis?,
    private val onBack: () -> kotlin.Unit,
    private val onMenu: () -> kotlin.Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GoalDetailAppBar(
            state = state,
            list = list,
            emphasis = emphasis,
            onBack = onBack,
            onMenu = onMenu,
        )
    }
}
