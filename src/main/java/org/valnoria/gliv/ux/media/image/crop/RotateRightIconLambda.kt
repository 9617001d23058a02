/*
 * Holds one shared composable lambda that draws the outlined rotate-right icon in the theme's
 * primary colour.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RotateRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

val rotateRightIconLambda = composableLambdaInstance(
    key = -1814898319,
    tracked = false,
    block = @Composable {
        // The content description comes from a string resource, so screen readers get localized
        // text, and the tint follows the current colour scheme.
        Icon(
            imageVector = Icons.Outlined.RotateRight,
            contentDescription = stringResource(R.string.profile_photo_adjust_rotate_left_acc),
            tint = MaterialTheme.colorScheme.primary,
        )
    },
)
