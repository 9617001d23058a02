/*
 * Shows the share-action label inside Row-scoped content, using the inherited content color
 * instead of an explicit one.
 */
package org.valnoria.gliv.ux.goal.complete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R as LR

@Composable
fun RowScope.GoalCompleteShareButtonText() {
    Text(text = stringResource(LR.string.goal_completion_dialog_action_share))
}
