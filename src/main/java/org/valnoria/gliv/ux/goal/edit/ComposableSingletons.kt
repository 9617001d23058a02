/*
 * Holds reusable Compose content for the goal editing screens as top-level lambda values, so each
 * lambda is created once and the same instance is passed on every recomposition. It covers a clear
 * icon, button labels, the text of a delete confirmation dialog and the text of a dialog about a
 * missing area of growth. Each lambda only reads a string resource and renders it, so labels
 * follow the device locale.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

/**
 * The content description gives this icon-only control an accessible label.
 */
internal val clearIcon: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Outlined.Clear,
            contentDescription = stringResource(R.string.goal_step_delete_acc),
        )
    }


/**
 * The RowScope receiver matches the content slot type of Material3 buttons, so this can be passed
 * directly as button content.
 */
internal val deleteButtonText: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.action_delete))
    }


/**
 * Shows the same string as cancelActionText below.
 */
internal val cancelButtonText: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.action_cancel))
    }

/**
 * The title and text here take no receiver, matching dialog slots such as the title and text of an
 * AlertDialog.
 */
internal val deleteDialogTitle: @Composable () -> Unit =
    {
        Text(stringResource(R.string.goal_step_delete_dialog_title))
    }

internal val deleteDialogText: @Composable () -> Unit =
    {
        Text(stringResource(R.string.goal_step_delete_dialog_text))
    }


internal val selectAllText: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(id = R.string.filter_select_all))
    }


internal val cancelActionText: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.action_cancel))
    }


internal val doneButtonText: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.action_done))
    }


internal val okButtonText: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(R.string.action_ok))
    }


/**
 * The 16.dp bottom padding here and in the text below keeps equal spacing after each block.
 */
internal val areaOfGrowthMissingTitle: @Composable () -> Unit =
    {
        Text(
            text = stringResource(id = R.string.goal_dialog_area_of_growth_missing_title),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
    }


internal val areaOfGrowthMissingText: @Composable () -> Unit =
    {
        Text(
            text = stringResource(id = R.string.goal_dialog_area_of_growth_missing_text),
            modifier = Modifier.padding(bottom = 16.dp),
        )
    }
