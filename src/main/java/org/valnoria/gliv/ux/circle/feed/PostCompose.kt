package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.compose.isTablet
import org.valnoria.gliv.ui.compose.longClickable

// Lays out one post with its header, attachments, text, options menu, replies and admin markers.
@Composable
fun PostLayout(
    item: PostPlus,
    modifier: Modifier = Modifier,
    model: PostModel = PreviewFeedModel,
) {
    // Archived posts draw nothing at all, not even the day divider.
    if (item.archived) return
    val showOptionsMenu = remember { mutableStateOf(false) }
    // On tablets attachments, link previews and images are capped at 320dp wide. On phones they
    // fill the width.
    val space = if (isTablet) Modifier.width(320.dp) else Modifier.fillMaxWidth()
    Column(
        modifier = modifier.padding(horizontal = 13.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DayDivider(item, Modifier.align(Alignment.CenterHorizontally))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Without keepWithPrevious the marker gets 26dp top padding, the same gap a new group
            // of posts starts with. Weight 1 against the bubble's 4 gives it a fifth of the row
            // width.
            val reportedModifier = (if (item.keepWithPrevious) Modifier else Modifier.padding(top = 26.dp))
                .align(Alignment.CenterVertically)
                .weight(1f)
            // Admins see the reported marker on the side away from the bubble: before it for their
            // own posts, after it for others'. Only one of the two calls runs for a given post.
            if (model.isAdmin() && item.isMine()) {
                PostReported(item, reportedModifier)
            }
            ProfileImage(item, Modifier.align(Alignment.Bottom))
            Box(
                modifier = Modifier.weight(4f),
                contentAlignment = if (item.isMine()) Alignment.TopEnd else Alignment.TopStart
            ) {
                // A long press anywhere on the post contents opens the options menu. The menu
                // clears the flag when it is dismissed.
                Column(
                    modifier = Modifier.longClickable { showOptionsMenu.value = true },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = if (item.isMine()) Alignment.End else Alignment.Start
                ) {
                    PostHeader(item, model = model)
                    PostAttachment(item, showOptionsMenu, space, model)
                    PostLinkPreview(item, space, model)
                    PostImage(item, showOptionsMenu, space, model)
                    PostText(item, model = model)
                }
                OptionsMenu(item, showOptionsMenu.value, model) { showOptionsMenu.value = false }
            }
            if (model.isAdmin() && !item.isMine()) {
                PostReported(item, reportedModifier)
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 42dp spacer indents the replies past the profile image column.
            Spacer(Modifier.width(42.dp))
            // The 1:4 split matches the post row above, so the replies line up under the bubble on
            // the poster's side.
            if (item.isMine()) {
                Spacer(Modifier.weight(1f))
            }
            PostReplies(item, Modifier.weight(4f), model)
            if (!item.isMine()) {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
