/*
 * Draws the outlined plus icon for creating a goal, labelled for screen readers with the
 * goals_create string.
 */
package org.valnoria.gliv.ux.goal.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Composable
fun GoalListCreateIcon() {
    // No tint is given, so the icon uses the surrounding content color.
    Icon(
        imageVector = Icons.Outlined.Add,
        contentDescription = stringResource(R.string.goals_create)
    )
}
