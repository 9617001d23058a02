/*
 * Bundles the announcement screen's message and empty-state flows with the callbacks the UI calls
 * when the content is scrolled to the bottom or shared.
 */
package org.valnoria.gliv.ux.discover.announce

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.db.user.update.Message
import org.valnoria.gliv.ui.widget.EmptyState

data class AnnouncementState (
    val announcementFlow: StateFlow<Message?>,
    val emptyStateFlow: StateFlow<EmptyState>,
    val onScrolledToBottom: () -> Unit,
    val onShowDialogShare: (Context) -> Unit,
)
