package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.compose.comicBubbleShape
import org.valnoria.gliv.ui.compose.theme.alpha_66
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.mobile.image.ImageRenditions

// Attachment card for a post: the shared image with its share icon, the caption and the RSVP row.
@Composable
private fun PostAttachment(
    item: PostPlus,
    deleteDialogShowing: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    model: PostModel = PreviewFeedModel
) {
    // Posts with no share still emit a Spacer so the caller's modifier keeps its size and
    // placement.
    if (!item.hasShare) {
        Spacer(modifier = modifier)
        return
    }

    val padding = 10.dp
    // The only case that is not a round rect is a post with blank text, no keepWithNext and not
    // mine; that card takes the comic bubble shape and loses its start padding.
    val isRoundRect = !(item.post.text.isNullOrBlank() && !item.keepWithNext && !item.isMine)

    val startPadding = if (isRoundRect) padding else 0.dp
    // Own posts sit flush with the end edge, so only others' posts get end padding.
    val endPadding = if (item.isMine) 0.dp else padding

    val shape = if (isRoundRect) RoundedCornerShape(padding)
    else comicBubbleShape(padding)

    Card(
        modifier = modifier
            .padding(start = startPadding, top = 1.dp, end = endPadding, bottom = 0.dp)
            .combinedClickable(
                onClick = { model.onReferenceClick(item) },
                onLongClick = remember(deleteDialogShowing) { { deleteDialogShowing.value = true } }),
        shape = shape,
        backgroundColor = LocalAppColors.current.glivSecondaryGroupedBackground,
    ) {
        // When the card is a comic bubble it has no start padding outside, so the content is inset
        // by the same 10.dp inside instead.
        Column(
            modifier = Modifier
                .padding(start = if (isRoundRect) 0.dp else padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val shareType = item.post.shareType
            // A blank renditions string is treated like null, so no image box is drawn for it.
            val renditions = item.post.renditions.takeIf { !it.isNullOrBlank() }
            if (renditions != null) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp), contentAlignment = Alignment.TopStart) {
                    // This shadows the string of the same name; the image request gets the parsed
                    // ImageRenditions, not the raw string.
                    val renditions = ImageRenditions(renditions)
                    val imageLoader = LocalImageLoader.current
                    val context = LocalContext.current
                    Image(
                        painter = rememberImagePainter(
                            request = ImageRequest.Builder(context)
                                .data(renditions)
                                .build(),
                            imageLoader = imageLoader,
                            onExecute = ImagePainter.ExecuteCallback.Default,
                        ),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )

                    // The gradient and icon are drawn only when the share type has an icon and is
                    // one of the discover types.
                    shareType?.iconId?.let { iconId ->
                        if (ShareType.DISCOVER_TYPES.contains(shareType)) {
                            // The gradient runs from transparent at the top to alpha_66 at the
                            // bottom, so the white icon stays readable over a light image.
                            val brush = Brush.verticalGradient(colors = listOf(Color.Transparent, alpha_66))
                            // The draw lambda is remembered per brush so a recomposition does not
                            // hand Canvas a new lambda.
                            Canvas(
                                modifier = Modifier
                                    .height(40.dp)
                                    .fillMaxWidth()
                                    .align(Alignment.BottomStart),
                                onDraw = remember(brush) { { drawRect(brush) } }
                            )
                            Icon(
                                painterResource(iconId),
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(8.dp),
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    }
                }
            }

            // Caption and RSVP row are drawn for every shared post, with or without an image.
            PostAttachmentCaption(item)

            PostRsvp(item)
        }
    }

}
