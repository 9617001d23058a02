package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

// Shows the RSVP section of an event post: the invitee label, the attendee
// avatars and the count of other attendees. Tapping the section opens the
// event RSVP screen.

@Composable
private fun PostRsvp(
    plus: PostPlus,
) {
    if (plus.post.shareType == ShareType.EVENT) {
        // When the post has no shareId, or no UUID comes out of it, the whole section is skipped,
        // including the divider line.
        val eventUuid = plus.post.shareId?.getUuid() ?: return
        val navigator = LocalNavigator.current
        HorizontalLine()
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 8.dp, end = 15.dp, bottom = 10.dp)
                .clickable {
                    // The navigator can be absent, and then a tap does nothing.
                    navigator?.navigateSafely(navigator.deepLinks.eventRsvp(eventUuid))
                }
        ) {
            // The weight makes the label fill the free width, which pushes the avatar group to the
            // end of the row.
            Text(
                text = stringResource(R.string.circle_feed_view_invitees),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.primary
            )
            // The avatar group shows if there is a count or a renditions string, so renditions
            // with a count of zero still appear.
            if (plus.rsvpCount > 0 || !plus.rsvpRenditions.isNullOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .defaultMinSize(32.dp, 32.dp)
                        .clip(CircleShape)
                        .background(color = LocalAppColors.current.glivTertiaryBackground)
                ) {
                    ProfileRenditions(urlsString = plus.rsvpRenditions, size = 32.dp)
                    // The text is passed rsvpCount minus one, so a count of 3 passes 2; with one
                    // attendee no number is shown.
                    if (plus.rsvpCount > 1) {
                        Text(
                            text = stringResource(R.string.circle_feed_rsvp_plus, plus.rsvpCount - 1),
                            modifier = Modifier.padding(horizontal = 8.dp)
                        )
                    }
                }
            }
        }
    }
}
