/*
 * Places the notification prompt inside a lazy list item with 16 dp padding, and wires its dismiss
 * and action callbacks to the list state.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.CircleItemsNotificationPrompt(
    notificationPromptState: CircleListViewModel.NotificationPromptState,
    state: CircleListState,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) {
    NotificationPrompt(
        notificationPromptState = notificationPromptState,
        onDismiss = {
            state.onNotificationPromptDismiss?.invoke()
        },
        onAction = {
            state.onNotificationAction.invoke(requestPermissionLauncher)
        },
        modifier = Modifier.padding(16.dp),
    )
}
