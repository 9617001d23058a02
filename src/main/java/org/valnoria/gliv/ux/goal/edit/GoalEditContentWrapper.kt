/*
 * Composable that renders GoalEditContent with the GoalEditState it holds.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composable

class GoalEditContentWrapper(val state: GoalEditState) {

    @Composable
    operator fun invoke() {
        GoalEditContent(
            state = state,
        )
    }

}
