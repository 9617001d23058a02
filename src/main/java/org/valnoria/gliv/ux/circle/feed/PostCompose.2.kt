package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

// Shows the day divider header for a feed post and the options dropdown menu for a post.

@Composable
private fun DayDivider(plus: PostPlus, modifier: Modifier = Modifier) {
    // With no dateHeader, an empty Spacer takes the place of the header.
    plus.dateHeader?.let {
        Text(
            it,
            modifier = modifier.padding(top = 16.dp),
            color = LocalAppColors.current.glivTextColorSecondary
        )
    } ?: Spacer(modifier)
}

@Composable
private fun OptionsMenu(
    plus: PostPlus,
    show: Boolean,
    viewModel: PostModel = PreviewFeedModel,
    onDismiss: () -> Unit = {},
) {
    // The menu items are built inside the dropdown content, so the owner and admin checks run only
    // while it is composed.
    DropdownMenu(
        expanded = show,
        onDismissRequest = onDismiss
    ) {
        val isOwner = viewModel.isOwner(plus)
        val isAdminReported = plus.reported && viewModel.isAdmin()
        // Pin appears only in the root feed.
        if (viewModel.isRootFeed()) {
            DropdownMenuItem(onClick = { viewModel.pinToggled(onDismiss, plus) }) { Text(stringResource(R.string.pin)) }
        }
        DropdownMenuItem(onClick = { viewModel.collapseToggled(onDismiss, plus) }) { Text(stringResource(R.string.collapse)) }

        // An admin sees Not reported only on a post already flagged as reported; non-admins never
        // see it.
        if (isAdminReported) {
            DropdownMenuItem(onClick = { viewModel.postNotReported(onDismiss, plus) }) { Text(stringResource(R.string.not_reported)) }
        }
        if (isOwner || viewModel.isAdmin())
            DropdownMenuItem(onClick = { viewModel.postDeleted(onDismiss, plus) }) { Text(stringResource(R.string.delete)) }
        // Delete and Report are mutually exclusive: owners and admins get Delete, everyone else
        // gets Report, so a post never shows both.
        if (!viewModel.isAdmin() && !isOwner)
            DropdownMenuItem(onClick = { viewModel.postReported(onDismiss, plus) }) { Text(stringResource(R.string.report)) }
        // Share is offered only when the post has no shareType.
        if (plus.post.shareType == null) {
            DropdownMenuItem(onClick = { viewModel.postShared(onDismiss, plus) }) { Text(stringResource(R.string.share)) }
        }
    }
}
