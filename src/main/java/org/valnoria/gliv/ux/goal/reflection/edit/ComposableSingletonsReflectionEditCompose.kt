/*
 * Keeps two prebuilt composable icon lambdas, one showing the outlined camera and one the outlined
 * notification bell. Each is tinted with the theme's primary colour and given a localized content
 * description.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R

internal object ComposableSingletonsReflectionEditCompose {
    /**
     * Camera icon, described by the photo-add dialog title string.
     */
    internal var lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.PhotoCamera,
            contentDescription = stringResource(id = R.string.photo_add_dialog_title),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * Bell icon, described by the reminder accessibility string.
     */
    internal var lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Notifications,
            contentDescription = stringResource(R.string.entry_tool_reminder_acc),
            tint = MaterialTheme.colors.primary
        )
    }
}
