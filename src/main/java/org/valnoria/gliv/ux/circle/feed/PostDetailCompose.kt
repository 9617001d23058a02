/*
 * Renders the detail card for a single feed post with Jetpack Compose. PostDetail stacks three
 * private pieces inside an elevated, full-width Surface: an uppercased timestamp, the post's text,
 * and a tappable row for an attached image or shared item. Each piece decides from the Post alone
 * whether to draw anything, so the caller only supplies the post and two click callbacks, which go
 * to the attachment row. Preview functions at the end render sample posts in the light theme.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import java.time.Instant
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.mobile.image.ImageRenditions

@Composable
fun PostDetail(
    post: Post,
    onImageClick: () -> Unit = {},
    onReferenceClick: () -> Unit = {}
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        elevation = 2.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // This order fixes the vertical layout. PostText and PostImageOrReference each draw
            // their own divider above themselves, so a divider appears only before a section that
            // is actually shown.
            PostTimestamp(post)
            PostText(post)
            PostImageOrReference(post, onImageClick, onReferenceClick)
        }
    }
}

@Composable
private fun PostImageOrReference(post: Post, onImageClick: () -> Unit, onReferenceClick: () -> Unit) {
    // When the post has neither an image nor a share, nothing is drawn here, not even the divider.
    if (post.hasImage || post.hasShare) {
        HorizontalLine()
        Row(modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable {
                // The whole row is one click target, and a share takes precedence over an image,
                // so a post with both only calls onReferenceClick.
                if (post.hasShare) onReferenceClick()
                else onImageClick()
            }
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {

            // A fixed 48dp thumbnail slot, with end padding separating it from the caption column.
            Box(
                modifier = Modifier
                    .padding(start=0.dp, top=8.dp, end=16.dp, bottom=8.dp)
                    .size(48.dp)
            ) {
                // A non-blank renditions string is wrapped in ImageRenditions and loaded through
                // Coil. The same outline image icon is the placeholder while loading and the error
                // image on failure.
                if (!post.renditions.isNullOrBlank()) {
                    val context = LocalContext.current
                    val painter = rememberImagePainter(ImageRequest.Builder(context)
                        .data(ImageRenditions(post.renditions!!))
                        .error(R.drawable.ic_outline_image_24)
                        .placeholder(R.drawable.ic_outline_image_24)
                        .build()
                    )

                    Image(painter, "", modifier = Modifier.fillMaxSize())
                } else {
                    // Without renditions the slot shows the share type's icon at 24dp, centered
                    // and tinted with the primary color. This branch dereferences shareType, so it
                    // relies on shareType being set whenever renditions are blank.
                    Icon(
                        painterResource(post.shareType!!.iconId), null,
                        Modifier
                            .align(Alignment.Center)
                            .size(24.dp), tint = MaterialTheme.colors.primary)
                }
            }
            Column {
                // The uppercased type label is shown only when the share type has a name resource;
                // a null shareType or nameId skips it.
                post.shareType?.nameId?.let {
                    Text(
                        text = stringResource(it).toUpperCase(Locale.current),
                        color = LocalAppColors.current.glivTextColorSecondary,
                        style = MaterialTheme.typography.caption
                    )
                }

                // Images without a title fall back to a generic caption
                if (post.hasImage || !post.title.isNullOrBlank())
                    // With hasImage true and a title of " ", this shows content_user_image_title.
                    // With hasImage false and a title of "Trip", it shows "Trip". A blank title
                    // without an image never reaches here because of the condition above.
                    Text(
                        text = if (post.hasImage) if (post.title.isNullOrBlank()) stringResource(R.string.content_user_image_title) else post.title.preferEmpty()
                                else post.title.preferEmpty(),
                        modifier = Modifier.padding(top = 5.dp, bottom = 10.dp),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 10,
                    )
            }
        }
    }
}

@Composable
private fun PostText(post: Post) {
    // Null or blank text returns early, so neither the divider nor the row is drawn; this check is
    // also what makes the !! below hold.
    if (post.text.isNullOrBlank()) return
    HorizontalLine()
    Row(modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // With softWrap off, the text stays on one line and is ellipsized at the row width.
        Text(
            text = post.text!!,
            modifier = Modifier.padding(top = 5.dp, bottom = 10.dp),
            color = MaterialTheme.colors.onBackground,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 10,
        )
    }
}

@Composable
private fun PostTimestamp(post: Post) {
    // The timestamp is converted with toLocalDateTime, formatted with formatMedium and uppercased
    // in the current Compose locale, matching the uppercased share label.
    Text(
        text = post.timestamp.toLocalDateTime().formatMedium().toUpperCase(Locale.current),
        modifier = Modifier.padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 4.dp),
        color = LocalAppColors.current.glivTextColorSecondary,
        style = MaterialTheme.typography.caption
    )
}

@Preview(name = "Text Only Post", group = "Post Detail")
@Composable
private fun PreviewTextOnly() {
    AppTheme(false) {
        // A TEXT post with long body text; the trailing {} is passed by position as onImageClick.
        PostDetail(post = Post("1234", Instant.now().toEpochMilli(), ShareType.TEXT, "Some text goes here.", false).apply { text = loreumFull }, {})
    }
}

@Preview(name = "Image Only Post", group = "Post Detail")
@Composable
private fun PreviewImageOnly() {
    AppTheme(false) {
        // No text is set, so PostText draws nothing and only the timestamp and attachment row can
        // appear.
        PostDetail(post = Post("1234", Instant.now().toEpochMilli(), ShareType.TEXT, "Some text goes here.", false), {})
    }
}

@Preview(name = "Text and Image Post", group = "Post Detail")
@Composable
private fun PreviewImageWithText() {
    AppTheme(false) {
        PostDetail(post = Post("1234", Instant.now().toEpochMilli(), ShareType.TEXT, "Some text goes here.", false).apply { text = loremShort }, {})
    }
}

@Preview(name = "Activity without image", group = "Post Detail")
@Composable
private fun PreviewActivityWithoutImage() {
    AppTheme(false) {
        // A LEVEL_UP post; when renditions are absent, the attachment row takes its icon and label
        // from this share type.
        PostDetail(post = Post("1234", Instant.now().toEpochMilli(), ShareType.LEVEL_UP, "Some text goes here.", false).apply { text = loreumFull }, {})
    }
}

@Preview(name = "Activity with image", group = "Post Detail")
@Composable
private fun PreviewActivityWithImage() {
    AppTheme(false) {
        PostDetail(post = Post("1234", Instant.now().toEpochMilli(), ShareType.LEVEL_UP, "Some text goes here.", false).apply { text = loremShort }, {})
    }
}
