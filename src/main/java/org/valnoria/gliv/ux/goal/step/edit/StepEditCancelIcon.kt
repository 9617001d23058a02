/*
 * Defines a reusable close icon, tinted with the theme's primary color and labeled with the cancel
 * string for accessibility services.
 */
package org.valnoria.gliv.ux.goal.step.edit

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R

/**
 * Its composable function type lets it be passed wherever a composable slot is expected.
 */
val StepEditCancelIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.action_cancel),
        tint = MaterialTheme.colors.primary
    )
}
