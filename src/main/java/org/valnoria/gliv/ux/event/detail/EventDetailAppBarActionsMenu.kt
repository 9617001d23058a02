/*
 * Builds the dropdown items for the event detail app bar menu as one composable ColumnScope lambda
 * object. Each item first closes the menu by clearing the shared showMenuOptions flag and then
 * runs its own action. Export, duplicate and share are always listed, while edit and delete appear
 * only when canEdit is true. Delete never removes anything itself: it passes onDelete to
 * onShowDeleteDialog, which decides whether and when to call it.
 */
package org.valnoria.gliv.ux.event.detail

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.liv.R

/**
 * Because it implements the ColumnScope receiver function type, an instance can be passed directly
 * as menu content. The caller owns the showMenuOptions state that opens the menu.
 */
internal class EventDetailAppBarActionsMenu(
    private val onCalenderAdd: () -> Unit,
    private val onDuplicateEvent: () -> Unit,
    private val onShareActivity: (Context) -> Unit,
    private val context: Context,
    private val canEdit: Boolean,
    private val navigator: Navigator,
    private val eventId: String,
    private val onShowDeleteDialog: (() -> Unit) -> Unit,
    private val onDelete: () -> Unit,
    private val showMenuOptions: MutableState<Boolean>,
    ) : @Composable (ColumnScope.() -> Unit) {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Every onClick clears showMenuOptions before calling its action, so the menu closes
        // whatever the action goes on to do.
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.export_to_calendar_action)) },
            onClick = {
                showMenuOptions.value = false
                onCalenderAdd()
            },
            leadingIcon = { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.export_to_calendar_action_acc)) }
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.duplicate_activity_action)) },
            onClick = {
                showMenuOptions.value = false
                onDuplicateEvent()
            },
            leadingIcon = { Icon(Icons.Filled.ContentCopy, contentDescription = null) }
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.share_activity_action)) },
            onClick = {
                showMenuOptions.value = false
                onShareActivity(context)
            },
            leadingIcon = { Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.share_activity_action_acc)) }
        )
        // Without edit rights the menu shows only its first three items.
        if (canEdit) {
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.edit_action)) },
                onClick = {
                    showMenuOptions.value = false
                    navigator.gotoEditActivity(eventId = eventId)
                },
                leadingIcon = { Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.edit_action_acc)) }
            )
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.delete_action)) },
                onClick = {
                    showMenuOptions.value = false
                    onShowDeleteDialog(onDelete)
                },
                leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete_action_acc)) }
            )
        }
    }

}
