/*
 * Builds the entries of a post's options dropdown and picks which ones appear from the viewer's
 * role flags and the current view. Most actions first call onDismiss to close the menu. They then
 * call into PostState or set one of the two dialog flags that drive the remove and report dialogs.
 * Copy Link is always offered, while every other entry is conditional.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.compose.HorizontalLine

/**
 * All inputs are fixed at construction. The menu keeps no state of its own and only writes to the
 * two MutableState flags.
 */
class PostOptionsMenuContent(
    val isRootFeed: Boolean,
    val isParentView: Boolean,
    val onDismiss: () ->  Unit,
    val state: PostState,
    val item: PostPlus,
    val isAdmin: Boolean,
    val canIgnore: Boolean,
    val isOwner: Boolean,
    val canRemoveCirclesAccess: Boolean,
    val navigator: Navigator,
    val showRemoveDialog: MutableState<Boolean>,
    val showReportedDialog: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Open view appears only in the root feed, and never when the parent view is already open.
        if (isRootFeed && !isParentView) {
            DropdownMenuItem(
                text = { Text(text = "Open view") },
                onClick = { onDismiss(); state.navigateRoot() }
            )
        }
        // Replies can only be toggled for posts with no shareType, so shared posts never get this
        // entry.
        if (item.post.shareType == null) {
            DropdownMenuItem(
                text = { Text(text = "View Replies") },
                onClick = {
                    onDismiss()
                    state.toggleReplies()
                }
            )
        }
        HorizontalLine()
        // Review needs both admin rights and a reported post, so a non-admin never sees it, even
        // for a reported post.
        if (isAdmin && item.isReported) {
            DropdownMenuItem(
                text = { Text(text = "Review") },
                onClick = {
                    onDismiss()
                    state.toggleReviewVisibility()
                }
            )
        }
        if (canIgnore) {
            DropdownMenuItem(
                text = { Text(text = "Hide from me") },
                onClick = {
                    onDismiss()
                    state.hideFromMe()
                }
            )
        }
        // Remove does not delete anything here; it sets showRemoveDialog so removal goes through a
        // dialog first.
        if ((isOwner || isAdmin) && !isParentView) {
            DropdownMenuItem(
                text = { Text(text = "Remove") },
                onClick = {
                    onDismiss()
                    showRemoveDialog.value = true
                }
            )
        }
        // This entry navigates to a modal built from the item instead of changing PostState.
        if (canRemoveCirclesAccess) {
            DropdownMenuItem(
                text = { Text(text = "Remove from Circle") },
                onClick = {
                    navigator.navigate(CircleRemoveAccessModal(item))
                }
            )
        }
        // Admins never see Report, and non-admin non-owners always see it. A non-admin owner sees
        // it only in the parent view, so outside the parent view that owner gets Remove but not
        // Report, and inside it gets Report but not Remove.
        if (!isAdmin && (isParentView || !isOwner)) {
            DropdownMenuItem(
                text = { Text(text = "Report") },
                onClick = {
                    onDismiss()
                    if (state.isReviewed) {
                        // When the post is already reviewed, the flag report is sent at once with
                        // no dialog; an unreviewed post opens the reported dialog instead.
                        state.sendFlagReport()
                    } else {
                        showReportedDialog.value = true
                    }
                }
            )
        }
        // Copy Link has no condition and closes the menu before copying.
        DropdownMenuItem(
            text = { Text(text = "Copy Link") },
            onClick = {
                onDismiss()
                state.copyLinkAndShowMessage()
            }
        )
    }
}
