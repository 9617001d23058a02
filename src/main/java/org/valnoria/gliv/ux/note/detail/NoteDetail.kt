/*
 * Holds a reusable composable lambda that draws an outlined clear icon, for slots that take
 * composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

val deleteIconLambda = @Composable {
    // The localized delete label gives screen readers the action; stringResource needs
    // composition, so it resolves only when the lambda runs.
    Icon(imageVector = Icons.Outlined.Clear, contentDescription = stringResource(R.string.action_delete))
}
