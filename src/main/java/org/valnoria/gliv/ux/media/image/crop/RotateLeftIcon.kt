/*
 * Draws the outlined rotate-left icon in the theme's primary colour, with a localized content
 * description for accessibility services.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RotateLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun RotateLeftIcon() {
    // The tint is read from MaterialTheme, so it follows the active colour scheme.
    Icon(
        imageVector = Icons.Outlined.RotateLeft,
        contentDescription = stringResource(R.string.profile_photo_adjust_rotate_left_acc),
        tint = MaterialTheme.colorScheme.primary,
    )
}
