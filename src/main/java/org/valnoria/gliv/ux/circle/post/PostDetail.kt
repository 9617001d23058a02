/*
 * Renders a post's detail card: a timestamp line followed, when there is something to preview, by
 * a divider and a tappable row. PostDetail stacks PostTimestamp and PostImageOrReference in an
 * elevated Surface. The preview row puts the ImageOrIcon thumbnail beside a label and then either
 * linkified text from PostText or a title. A tap on the row goes to one of two callbacks, while
 * taps on link spans inside the text are resolved separately through the text layout captured when
 * that text is laid out.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.ext.handleUriClick
import org.valnoria.gliv.util.ext.annotateLinks
import org.valnoria.gliv.util.ext.formatMedium
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

@Composable
fun PostDetail(
    post: Post,
    onImageClick: () -> Unit,
    onReferenceClick: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            PostTimestamp(post)
            PostImageOrReference(post, onImageClick, onReferenceClick)

        }
    }
}

@Composable
fun PostTimestamp(
    post: Post,
) {
    Text(
        post.timestamp.toLocalDateTime().formatMedium(),
        color = MaterialTheme.colorScheme.inversePrimary,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(start = 16.dp, top = 9.dp, end = 16.dp, bottom = 4.dp)
    )
}

@Composable
fun PostImageOrReference(
    post: Post,
    onImageClick: () -> Unit,
    onReferenceClick: () -> Unit,
) {
    // The divider and row appear only for an image, a share or non-blank text, so a post with only
    // a title shows no preview section at all.
    if (post.hasImage || post.hasShare || !post.text.isNullOrBlank()) {

        HorizontalLine()

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable {
                    // A share takes precedence, so a post with both an image and a share calls
                    // onReferenceClick.
                    if (post.hasShare) onReferenceClick() else onImageClick()
                }
                .fillMaxWidth(), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            ImageOrIcon(post)

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back to the generic action text when shareType is null or its nameId is
                // null.
                Text(
                    post.shareType?.nameId?.let { stringResource(it) }
                        ?: stringResource(R.string.circle_details_action_text),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )

                // Non-blank text wins over the title, so a title is shown only when the text is
                // blank.
                if (!post.text.isNullOrBlank()) {

                    PostText(post)

                } else if (post.hasImage || !post.title.isNullOrBlank()) {
                    Text(
                        text = if (post.hasImage && post.title.isNullOrBlank()) stringResource(R.string.content_user_image_title) else post.title.preferEmpty(),
                        maxLines = 10,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        modifier = Modifier
                            .padding(top = 5.dp, bottom = 10.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun PostText(
    post: Post,
) {
    val text = post.text
    // Returns early even though the caller already checks for blank text.
    if (text.isNullOrBlank()) return

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val clickableColor = MaterialTheme.colorScheme.secondary
    // Keyed only on text, so the annotation is rebuilt when the text changes. The link color is
    // taken from the composition that first computed it for that text.
    val annotatedLinkString: CharSequence = remember(text) {
        text.annotateLinks(clickableColor)
    }
    // annotateLinks yields a CharSequence, and at most one of these casts succeeds. If the result
    // is neither an AnnotatedString nor a String, neither Text below is emitted.
    val annotatedString = annotatedLinkString as? AnnotatedString
    val string = annotatedLinkString as? String

    // Filled by onTextLayout of the annotated Text. Until the first layout it is null, and the
    // safe call in the tap handler then ignores taps.
    var textLayoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    var modifier = Modifier
        .padding(top = 5.dp, bottom = 10.dp)

    // Gesture handler for link clicks in the annotated text
    modifier = modifier.pointerInput(annotatedLinkString) {
        // Maps each tap position through the stored layout to a link, if any, and opens it with
        // the context and URI handler.
        detectTapGestures { pos ->
            textLayoutResult?.handleUriClick(pos, context, uriHandler)
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this branch carries the tap-handling modifier, so only annotated text has clickable
        // links.
        if (annotatedString != null) {
            Text(
                text = annotatedString,
                maxLines = 10,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                onTextLayout = { textLayoutResult = it },
                modifier = modifier
            )
        }
        // A plain String gets its own padding and color and no link handling.
        if (string != null) {
            Text(
                text = string,
                maxLines = 10,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                modifier = Modifier
                    .padding(top = 5.dp, bottom = 10.dp),
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

@Composable
fun ImageOrIcon(
    post: Post,
) {
    Box(
        modifier = Modifier
            .padding(end = 16.dp, top = 8.dp, bottom = 8.dp)
            .size(48.dp), contentAlignment = Alignment.TopStart
    ) {
        // Non-blank renditions load a thumbnail. The same outline-image painter serves as both
        // placeholder and error image.
        if (!post.renditions.isNullOrBlank()) {
            val painterNoImage = rememberAsyncImagePainter(model = R.drawable.ic_outline_image_24)
            AsyncImage(
                model = ImageRenditions(post.renditions),
                contentDescription = stringResource(R.string.image_acc),
                modifier = Modifier.fillMaxSize(1f),
                placeholder = painterNoImage,
                error = painterNoImage,
            )
        } else {
            val shareTypeIconResId = post.shareType?.iconId
            // With no share type, or a share type without an icon, a generic chat icon is shown.
            if (shareTypeIconResId == null) {
                Icon(
                    Icons.AutoMirrored.Outlined.Chat,
                    tint = MaterialTheme.colorScheme.primary,
                    contentDescription = stringResource(R.string.circle_details_action_text),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp)
                )
            } else {
                Icon(
                    painterResource(shareTypeIconResId),
                    tint = MaterialTheme.colorScheme.primary,
                    contentDescription = post.shareType?.let { stringResource(it.nameId) },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp)
                )
            }
        }
    }
}
