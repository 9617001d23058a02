/*
 * Composable that renders GoalEditScreen with the GoalEditState it holds.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composable

class GoalEditScreenWrapper(val state: GoalEditState) {

    @Composable
    operator fun invoke() {
        GoalEditScreen(
            state = state,
        )
    }

}
