package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.update.Update

/**
 * onFirst receives the update. onSecond takes no argument.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun AnnouncementSlot(
    update: Update,
    modifier: Modifier,
    onFirst: (Update) -> Unit,
    onSecond: () -> Unit,
) {
    Announcement(
        update = update,
        modifier = modifier,
        onClick = onFirst,
        onDismiss = onSecond,
    )
}
