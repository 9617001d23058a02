/*
 * Renders an outlined close glyph with no click handling of its own, so an enclosing button has to
 * supply the action.
 */
package org.valnoria.gliv.ux.goal.complete

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R as LR

@Composable
fun GoalCompleteCancelIcon() {
    // The cancel string is what screen readers announce for this glyph.
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = stringResource(LR.string.action_cancel)
    )
}
