/*
 * Private composable that shows one update as an announcement, passing its modifier and both
 * callbacks straight through.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.update.Update

/**
 * onClick receives the update. onDismiss takes no argument.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun AnnouncementSlot(
    update: Update,
    modifier: Modifier,
    onClick: (Update) -> Unit,
    onDismiss: () -> Unit,
) {
    // Named arguments keep each callback bound to the matching parameter of Announcement.
    Announcement(
        update = update,
        modifier = modifier,
        onClick = onClick,
        onDismiss = onDismiss,
    )
}
