package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.mobile.image.ImageRenditions

@Composable
private fun PostLinkPreview(postPlus: PostPlus, modifier: Modifier = Modifier, viewModel: PostModel = PreviewFeedModel) {
    // The preview flow is recreated only when the post itself changes
    val postProvider = remember(postPlus.post.id) { viewModel.linkPreviewFlow(postPlus) }.collectAsState(postPlus)
    // With no link data, an empty Spacer stands in, so the caller's modifier (size, padding) still
    // applies and the layout keeps its slot.
    if (!postProvider.value.isLinkPopulated()) {
        Spacer(modifier)
        return
    }

    val startPadding = 10.dp
    // Own posts get no end padding, so their card runs to the end edge.
    val endPadding = if (postProvider.value.isMine()) 0.dp else 10.dp
    val shape = RoundedCornerShape(10.dp)
    val uriHandler = LocalUriHandler.current
    val mod = modifier
        .padding(start = startPadding, top = 1.dp, end = endPadding)
        .clickable {
            // Reads the latest emitted value at click time, not the one captured at composition; a
            // null link URL makes the tap do nothing.
            postProvider.value.linkUrl?.let { linkUrl ->
                uriHandler.openUri(linkUrl)
            }
        }
    Card(modifier = mod, shape = shape, backgroundColor = LocalAppColors.current.glivSecondaryGroupedBackground) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The image is shown only when a link image is set, yet it loads from the link
            // renditions, not from that value.
            postProvider.value.linkImage?.let {
                Image(
                    painter = rememberImagePainter(data = ImageRenditions(postProvider.value.linkRenditions)),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth().height(160.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // Each part is drawn only when present; a post with no image, URL or title still gets
            // the card and bottom spacer.
            postProvider.value.linkCanonicalUrl?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 15.dp, top = 8.dp, end = 15.dp).fillMaxWidth(),
                    color = LocalAppColors.current.glivTextColorSecondary,
                    style = MaterialTheme.typography.caption
                )
            }
            postProvider.value.linkTitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 15.dp, top = 8.dp, end = 15.dp).fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.body1
                )
            }
            // Keeps bottom spacing even when the card shows only the canonical URL or nothing.
            Spacer(Modifier.height(13.dp))
        }
    }
}
