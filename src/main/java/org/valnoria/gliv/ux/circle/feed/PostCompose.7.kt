package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.PostPlus

// Composables that draw a post's replies row and the reported-post marker,
// including their click handling and layout.

@Composable
private fun PostReplies(
    item: PostPlus,
    modifier: Modifier = Modifier,
    viewModel: PostModel = PreviewFeedModel,
) {
    // A count of zero or less draws no row; the Spacer still takes the caller's modifier, so any
    // size or weight given by the parent keeps the layout slot filled.
    if (item.repliesCount <= 0) {
        Spacer(modifier)
        return
    }

    // Posts marked isMine align their replies row to the end, matching the sender's side; others
    // align to the start.
    Row(
        modifier = modifier
            .clickable { viewModel.onReplyClick(item) }
            .padding(horizontal = 0.dp, vertical = 7.dp),
        horizontalArrangement = if (item.isMine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))
        // The small dot before the count only shows while the replies hold something new.
        if (item.repliesHasNew) {
            Icon(
                painter = painterResource(R.drawable.ic_lds_play_background_56dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(6.dp),
                tint = MaterialTheme.colors.error
            )
        }
        Text(
            text = viewModel.repliesText(item),
            color = MaterialTheme.colors.primary
        )
        // The alert icon follows the count when any post in the thread is reported, independent of
        // the new-replies dot.
        if (viewModel.hasReportedThreadPosts(item)) {
            Icon(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = null,
                modifier = Modifier.padding(start = 6.dp),
                tint = MaterialTheme.colors.error
            )
        }
    }
}

@Composable
private fun PostReported(
    item: PostPlus,
    modifier: Modifier = Modifier,
    viewModel: PostModel = PreviewFeedModel,
) {
    if (item.reported) {
        IconButton(
            onClick = { viewModel.onPostClick(item) },
            modifier = modifier
        ) {
            // Setting LocalContentColor rather than a tint lets the icon inherit the error color
            // through the IconButton's content scope.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.error) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_unreported),
                    contentDescription = null
                )
            }
        }
    } else {
        // An unreported post still gets a Spacer so the caller's modifier keeps its place in the
        // layout.
        Spacer(modifier)
    }
}
