/*
 * Shows the fixed goal-completion screen title.
 */
package org.valnoria.gliv.ux.goal.complete

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R as LR

@Composable
fun GoalCompleteTitleText() {
    // Long translations are cut to one line with a trailing ellipsis instead of wrapping.
    Text(
        text = stringResource(LR.string.goal_completion_screen_title),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
