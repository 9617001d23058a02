/*
 * Draws an outlined clear icon with a localized content description, tinted with the surrounding
 * content color at 70 percent opacity so it looks muted.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Composable
internal fun NoteDeleteAccountIcon() {
    // Reading LocalContentColor makes the tint follow whatever color the enclosing component
    // provides.
    Icon(
        imageVector = Icons.Outlined.Clear,
        contentDescription = stringResource(R.string.goal_reminder_delete_acc),
        tint = LocalContentColor.current.copy(alpha = 0.7f)
    )
}
