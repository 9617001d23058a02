/*
 * Renders a post's attachment as a column. When the post has renditions, a 160dp cropped preview
 * image is loaded asynchronously first, followed by the caption and RSVP sections. If the share
 * type has an icon and is one of the discover types, a dark gradient strip and a white icon are
 * layered over the bottom edge of the image. isRoundRect only decides the column's left inset.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.mobile.image.ImageRenditions

/**
 * Its invoke is a ColumnScope extension, so it runs inside a parent Column. item supplies the post
 * fields here and is also passed to the caption and RSVP sections.
 */
class PostAttachmentContent(
    val isRoundRect: Boolean,
    val item: PostPlus,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The 10dp start padding applies only when isRoundRect is false, so isRoundRect = true
        // gives a 0dp inset.
        Column(
            modifier = Modifier
                .padding(start = if (isRoundRect) 0.dp else 10.dp)
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val shareType = item.post.shareType
            // A blank renditions string becomes null, so empty or whitespace-only values skip the
            // whole image block instead of starting a load.
            val renditions = item.post.renditions?.takeIf { it.isNotBlank() }
            if (renditions != null) {
                // Box stacks its children in order, so the image emitted first sits beneath the
                // gradient and icon added after it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = rememberAsyncImagePainter(ImageRenditions(renditions)),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(1f),
                        contentScale = ContentScale.Crop,
                    )

                    // shareType may be null, and the safe call then gives a null iconId, so no
                    // overlay is drawn.
                    val iconId = shareType?.iconId
                    if (iconId != null) {
                        // Both an icon and membership in DISCOVER_TYPES are needed, so a share
                        // type that has an icon but is outside that set shows only the plain
                        // image.
                        if (ShareType.DISCOVER_TYPES.contains(shareType)) {
                            // The gradient fades from transparent at the top of the 40dp strip to
                            // 67% black at its bottom, which darkens the area behind the white
                            // icon.
                            val gradientBush =
                                Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = .67f)))
                            Canvas(modifier = Modifier
                                .height(40.dp)
                                .fillMaxWidth(1f)
                                .align(Alignment.BottomStart)
                            ) {
                                drawRect(brush = gradientBush)
                            }

                            Icon(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .padding(8.dp),
                                tint = Color.White,
                                painter = painterResource(iconId),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
            // Caption and RSVP are emitted whether or not a preview image was shown.
            PostAttachmentCaption(item = item)
            PostRsvp(item = item)
        }
    }
}
