package org.valnoria.gliv.ux.goal.step.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Label content for the "reflect" button of the goal completion dialog.
 */
val reflectButtonContent: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.goal_completion_dialog_action_reflect),
            color = MaterialTheme.colorScheme.onPrimary,
        )
    }
