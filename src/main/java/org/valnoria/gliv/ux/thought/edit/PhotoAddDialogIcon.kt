/*
 * Provides a composable icon lambda that draws an outlined camera in the theme's primary colour,
 * using the photo-add dialog title string as its content description.
 */
package org.valnoria.gliv.ux.thought.edit

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R

internal val photoAddDialogIcon: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.PhotoCamera,
        stringResource(id = R.string.photo_add_dialog_title),
        tint = MaterialTheme.colors.primary
    )
}
