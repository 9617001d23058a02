/*
 * Shows the reflect-action label as text; the RowScope receiver restricts calls to Row-scoped
 * content lambdas, such as a button's.
 */
package org.valnoria.gliv.ux.goal.complete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R as LR

@Composable
fun RowScope.GoalCompleteReflectButtonText() {
    // The onPrimary color only reads well if the text sits on a primary-colored surface.
    Text(
        text = stringResource(LR.string.goal_completion_dialog_action_reflect),
        color = MaterialTheme.colorScheme.onPrimary
    )
}
