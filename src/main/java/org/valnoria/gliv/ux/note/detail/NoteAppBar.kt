package org.valnoria.gliv.ux.note.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.LibraryAdd
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.CheckCircle as OutlinedCheckCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.liv.R

/**
 * The app bar of a note's detail (goal, reflection, thought): its title (as a headline when [isLarge]), a back
 * button when [onBackClick] is given, then the completion toggle (only with a non-null [isComplete]), share (when
 * [enableShare]), add to collection (when [showAddToCollection]), edit and delete; the actions show only for the
 * owner ([isMine]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoteAppBar(
    titleText: String?,
    isMine: Boolean,
    onEditClick: () -> Unit,
    enableShare: Boolean,
    onShareClick: () -> Unit,
    isComplete: Boolean?,
    onCompleteClick: (() -> Unit)?,
    showAddToCollection: Boolean? = null,
    onBackClick: (() -> Unit)?,
    onCopyClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isLarge: Boolean,
) {
    TopAppBar(
        title = {
            if (titleText != null) {
                if (isLarge) {
                    Text(titleText, style = MaterialTheme.typography.headlineSmall)
                } else {
                    Text(titleText, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
            }
        },
        navigationIcon = {
            if (onBackClick != null) {
                // Routes the system back gesture to the same handler as the icon.
                BackHandler(onBack = onBackClick)
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = stringResource(R.string.action_back_acc))
                }
            }
        },
        actions = {
            // As in the earlier bar, all actions are the owner's: others only read the note.
            if (!isMine) return@TopAppBar
            if (isComplete != null) {
                IconButton(onClick = { onCompleteClick?.invoke() }) {
                    Icon(
                        imageVector = if (isComplete) Icons.Filled.CheckCircle else Icons.Outlined.OutlinedCheckCircle,
                        contentDescription = stringResource(R.string.goal_detail_page_action_complete_acc),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        tint = MaterialTheme.colorScheme.primary,
                    )
                }
            }
            if (enableShare) {
                IconButton(onClick = onShareClick) {
                    Icon(Icons.Outlined.Share, contentDescription = stringResource(R.string.action_share))
                }
            }
            if (showAddToCollection == true) {
                IconButton(onClick = onCopyClick) {
                    Icon(Icons.Outlined.LibraryAdd, contentDescription = stringResource(R.string.thoughts_collection_add_acc))
                }
            }
            IconButton(onClick = onEditClick) {
                Icon(
                    imageVector = Icons.Outlined.Edit,
                    contentDescription = stringResource(R.string.goal_detail_page_action_edit_acc),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    // Completed notes get a faded tint so editing looks inactive.
                    tint = if (isComplete == true) MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
                    else MaterialTheme.colorScheme.primary,
                )
            }
            // Passes the tap straight through with no confirmation here.
            IconButton(onClick = onDeleteClick) {
                Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.delete_icon_acc))
            }
        },
    )
}
