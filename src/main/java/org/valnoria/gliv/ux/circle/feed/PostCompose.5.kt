package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.compose.comicBubbleShape
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.util.ext.getLargestRenditionDimensions
import org.valnoria.gliv.util.ext.toRatio
import org.valnoria.mobile.image.ImageRenditions

@Composable
private fun PostHeader(
    post: PostPlus,
    modifier: Modifier = Modifier,
    viewModel: PostModel = PreviewFeedModel,
) {
    // A post grouped with the previous one repeats neither name nor date; the Spacer still takes
    // the modifier so the layout slot stays filled.
    if (post.keepWithPrevious) {
        Spacer(modifier = modifier)
    } else {
        val nameDate = viewModel.formatNameAndDate(post)
        Text(
            modifier = modifier.padding(
                start = 10.dp,
                end = if (post.isMine) 0.dp else 10.dp,
                top = 14.dp,
                bottom = 0.dp,
            ),
            text = nameDate,
            style = MaterialTheme.typography.caption,
            color = LocalAppColors.current.glivTextColorSecondary,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PostImage(
    post: PostPlus,
    optionsListOpen: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    viewModel: PostModel = PreviewFeedModel,
) {
    if (!post.hasImage) {
        Spacer(modifier = modifier)
    } else {
        // renditions is only dereferenced when hasImage is true, so hasImage must imply renditions
        // is non-null or this throws; the aspect ratio comes from the largest rendition so the
        // card is sized before the image loads.
        val ratio = post.post.renditions!!.getLargestRenditionDimensions().toRatio()
        // A lone image from someone else gets the speech-bubble shape; everything else is plainly rounded
        val useRoundedCorner = !post.post.text.isNullOrBlank() || post.keepWithNext || post.isMine
        val paddingStart = if (useRoundedCorner) 10.dp else 0.dp
        // Own posts get no end padding so they sit flush with the trailing edge; others keep
        // 10.dp.
        val paddingEnd = if (post.isMine) 0.dp else 10.dp
        // The bubble shape is used only for a lone image from someone else, where the card sits
        // next to the profile image with no start padding.
        val closedShape = if (useRoundedCorner) RoundedCornerShape(10.dp) else comicBubbleShape(10.dp)
        // Remembered per optionsListOpen state so the long-click lambda keeps its identity across
        // recompositions instead of being rebuilt each time.
        val onLongClick = remember(optionsListOpen) {
            {
                optionsListOpen.value = true
            }
        }
        Card(
            modifier = modifier
                .padding(start = paddingStart, end = paddingEnd, top = 1.dp, bottom = 0.dp)
                .combinedClickable(
                    onLongClick = onLongClick,
                    onClick = { viewModel.onImageClick(post) },
                ),
            shape = closedShape,
            backgroundColor = LocalAppColors.current.glivSecondaryGroupedBackground,
        ) {
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(ratio),
                contentScale = ContentScale.FillWidth,
                painter = rememberImagePainter(
                    data = ImageRenditions(post.post.renditions),
                ),
                contentDescription = ""
            )
        }
    }
}

@Composable
private fun ProfileImage(
    post: PostPlus,
    modifier: Modifier = Modifier,
    profileSize: Dp = 35.dp,
) {
    // The avatar is drawn only on the last post of someone else's run; otherwise an equal-width
    // Spacer keeps the posts aligned.
    if (post.isMine || post.keepWithNext) {
        Spacer(modifier = modifier.width(profileSize))
    } else {
        ProfileRenditions(post.profileRenditions, modifier, profileSize)
    }
}
