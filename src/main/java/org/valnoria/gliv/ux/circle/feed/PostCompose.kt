/*
 * Renders one circle feed post with Jetpack Compose. PostLayout is the entry point: it skips
 * archived posts, then stacks a day divider, a row of avatar, content bubble parts and admin
 * report marker, and a replies row. The bubble parts run in order: header, attachment, link
 * preview, image, then text. One MutableState flag made in PostLayout is shared with the
 * attachment, the image and OptionsMenu; long presses set it, and the menu's dismiss callback
 * clears it. Whether the post is the viewer's own mirrors alignment and padding, and
 * keepWithPrevious/keepWithNext hide headers and avatars and pick the bubble shape. Every user
 * action goes to PostModel.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.comicBubbleShape
import org.valnoria.gliv.ui.compose.isTablet
import org.valnoria.gliv.ui.compose.longClickable
import org.valnoria.gliv.ui.compose.theme.AppTheme
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.gliv.ui.compose.theme.alpha_66
import org.valnoria.gliv.ui.ext.annotateLinks
import org.valnoria.gliv.util.ext.getLargestRenditionDimensions
import org.valnoria.gliv.util.ext.toRatio
import org.valnoria.mobile.image.ImageRenditions

// Lays out one post with its header, attachments, text, options menu, replies and admin markers.
@Composable
fun PostLayout(
    item: PostPlus,
    modifier: Modifier = Modifier,
    model: PostModel = PreviewFeedModel,
) {
    // Archived posts emit nothing at all, not even their day divider, so they take no space in the
    // feed.
    if (item.archived) return
    // Shared options-menu flag for this post only; long presses on the content column, attachment
    // card or image set it true, and OptionsMenu's dismiss callback sets it back to false.
    val showOptionsMenu = remember { mutableStateOf(false) }
    // Width given to the attachment, link preview and image cards: a fixed 320dp on tablets, the
    // full width otherwise. Header and text parts do not receive it.
    val space = if (isTablet) Modifier.width(320.dp) else Modifier.fillMaxWidth()
    Column(
        modifier = modifier.padding(horizontal = 13.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centred on its own even though the column aligns its other children to the start.
        DayDivider(item, Modifier.align(Alignment.CenterHorizontally))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // One modifier shared by whichever PostReported call runs. Posts continuing a group
            // get no 26dp top offset because they show no header. Weight 1 against the content's
            // weight 4 splits the width left after the avatar 1:4, so 250dp left gives the marker
            // 50dp and the content 200dp. For non-admins no marker is placed, so the content takes
            // all 250dp.
            val reportedModifier = (if (item.keepWithPrevious) Modifier else Modifier.padding(top = 26.dp))
                .align(Alignment.CenterVertically)
                .weight(1f)
            // Admins see the marker before the avatar for their own end-aligned posts and after
            // the content for others' posts. isMine() is true or false, so at most one of the two
            // calls runs.
            if (model.isAdmin() && item.isMine()) {
                PostReported(item, reportedModifier)
            }
            // Bottom alignment lines the avatar up with the last part of the bubble rather than
            // the header.
            ProfileImage(item, Modifier.align(Alignment.Bottom))
            // The box pins content to the end for own posts and to the start for others;
            // OptionsMenu is also placed inside it.
            Box(
                modifier = Modifier.weight(4f),
                contentAlignment = if (item.isMine()) Alignment.TopEnd else Alignment.TopStart
            ) {
                // A long press anywhere in the bubble column opens the options menu.
                Column(
                    modifier = Modifier.longClickable { showOptionsMenu.value = true },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = if (item.isMine()) Alignment.End else Alignment.Start
                ) {
                    // Each part below emits a Spacer when it has nothing to show, so absent parts
                    // add no height and the rest keep this order.
                    PostHeader(item, model = model)
                    // The attachment and the image take the flag because their own
                    // combinedClickable handlers also open the menu on long press.
                    PostAttachment(item, showOptionsMenu, space, model)
                    PostLinkPreview(item, space, model)
                    PostImage(item, showOptionsMenu, space, model)
                    PostText(item, model = model)
                }
                // The menu's only way to close is this callback, which each menu action also
                // receives and passes on to the model.
                OptionsMenu(item, showOptionsMenu.value, model) { showOptionsMenu.value = false }
            }
            if (model.isAdmin() && !item.isMine()) {
                PostReported(item, reportedModifier)
            }
        }

        // Replies row: a fixed 42dp lead, then the same 1:4 weight split, keeps replies under the
        // content column. The weight-1 spacer goes before the replies for own posts and after them
        // for others.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.width(42.dp))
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

// Shows the day divider header for a feed post and the options dropdown menu for a post.

@Composable
private fun DayDivider(plus: PostPlus, modifier: Modifier = Modifier) {
    // With no dateHeader, an empty Spacer still takes the modifier, so nothing is drawn and the
    // 16dp top padding is not applied.
    plus.dateHeader?.let {
        Text(
            it,
            modifier = modifier.padding(top = 16.dp),
            color = LocalAppColors.current.glivTextColorSecondary
        )
    } ?: Spacer(modifier)
}

/**
 * The items are worked out from PostModel queries each time the menu is composed. Example: a
 * non-admin viewing someone else's original post in the root feed sees Pin, Collapse, Report and
 * Share.
 */
@Composable
private fun OptionsMenu(
    plus: PostPlus,
    show: Boolean,
    viewModel: PostModel = PreviewFeedModel,
    onDismiss: () -> Unit = {},
) {
    DropdownMenu(
        expanded = show,
        onDismissRequest = onDismiss
    ) {
        val isOwner = viewModel.isOwner(plus)
        // The "not reported" item needs both a reported post and an admin viewer.
        val isAdminReported = plus.reported && viewModel.isAdmin()
        // Pinning is offered only in the root feed.
        if (viewModel.isRootFeed()) {
            DropdownMenuItem(onClick = { viewModel.pinToggled(onDismiss, plus) }) { Text(stringResource(R.string.pin)) }
        }
        // Collapse is always offered.
        DropdownMenuItem(onClick = { viewModel.collapseToggled(onDismiss, plus) }) { Text(stringResource(R.string.collapse)) }

        if (isAdminReported) {
            DropdownMenuItem(onClick = { viewModel.postNotReported(onDismiss, plus) }) { Text(stringResource(R.string.not_reported)) }
        }
        // Delete and Report never both appear: owners and admins get Delete, and Report appears
        // only when the viewer is neither.
        if (isOwner || viewModel.isAdmin())
            DropdownMenuItem(onClick = { viewModel.postDeleted(onDismiss, plus) }) { Text(stringResource(R.string.delete)) }
        if (!viewModel.isAdmin() && !isOwner)
            DropdownMenuItem(onClick = { viewModel.postReported(onDismiss, plus) }) { Text(stringResource(R.string.report)) }
        // Only posts that are not themselves shares can be shared.
        if (plus.post.shareType == null) {
            DropdownMenuItem(onClick = { viewModel.postShared(onDismiss, plus) }) { Text(stringResource(R.string.share)) }
        }
    }
}

// Attachment card for a post: the shared image with its share icon, the caption and the RSVP row.
@Composable
private fun PostAttachment(
    item: PostPlus,
    deleteDialogShowing: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    model: PostModel = PreviewFeedModel
) {
    // A post with no share emits a zero-height Spacer with the width modifier and stops here.
    if (!item.hasShare) {
        Spacer(modifier = modifier)
        return
    }

    val padding = 10.dp
    // False only for someone else's share with blank text that is not followed by a grouped post.
    // That last lone share gets the comic bubble shape; every other case gets a plain rounded
    // card.
    val isRoundRect = !(item.post.text.isNullOrBlank() && !item.keepWithNext && !item.isMine)

    // Bubble-shaped cards get no outer start padding; the inner column adds the 10dp inset
    // instead.
    val startPadding = if (isRoundRect) padding else 0.dp
    val endPadding = if (item.isMine) 0.dp else padding

    val shape = if (isRoundRect) RoundedCornerShape(padding)
    else comicBubbleShape(padding)

    // A tap opens the shared reference through the model. A long press sets the shared options
    // flag, and the remembered lambda is rebuilt only if that state object changes.
    Card(
        modifier = modifier
            .padding(start = startPadding, top = 1.dp, end = endPadding, bottom = 0.dp)
            .combinedClickable(
                onClick = { model.onReferenceClick(item) },
                onLongClick = remember(deleteDialogShowing) { { deleteDialogShowing.value = true } }),
        shape = shape,
        backgroundColor = LocalAppColors.current.glivSecondaryGroupedBackground,
    ) {
        // Moves the 10dp start inset inside the card when the bubble shape is used, so content
        // sits the same as in a rounded card with outer padding.
        Column(
            modifier = Modifier
                .padding(start = if (isRoundRect) 0.dp else padding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val shareType = item.post.shareType
            // Blank renditions count as missing, so no 160dp image box is drawn at all.
            val renditions = item.post.renditions.takeIf { !it.isNullOrBlank() }
            if (renditions != null) {
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp), contentAlignment = Alignment.TopStart) {
                    // Wraps the rendition string in ImageRenditions, which is handed to Coil as
                    // the request data; it shadows the outer string.
                    val renditions = ImageRenditions(renditions)
                    val imageLoader = LocalImageLoader.current
                    val context = LocalContext.current
                    // Loads with the app's LocalImageLoader and a request built from the current
                    // context; the image is cropped to fill the fixed 160dp box.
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

                    // The share icon is drawn over the image only for DISCOVER_TYPES.
                    // PostAttachmentCaption draws the icon for all other share types, so each
                    // share shows its icon in only one of the two places.
                    shareType?.iconId?.let { iconId ->
                        if (ShareType.DISCOVER_TYPES.contains(shareType)) {
                            // A 40dp gradient from transparent to alpha_66 at the bottom of the
                            // image sits behind the white icon drawn next.
                            val brush = Brush.verticalGradient(colors = listOf(Color.Transparent, alpha_66))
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

            // The caption comes first; PostRsvp below it draws only for event shares.
            PostAttachmentCaption(item)

            PostRsvp(item)
        }
    }

}

// Draws the post's attachment caption: an icon with the share type's name and the post's title.
@Composable
private fun PostAttachmentCaption(plus: PostPlus) {
    // The caption row is drawn when the post has a share type, a title, or both.
    if (plus.post.shareType != null || plus.post.title != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Draws the icon only for share types outside DISCOVER_TYPES, the opposite of the
            // overlay check in PostAttachment.
            plus.post.shareType?.iconId?.also { iconId ->
                if (!ShareType.DISCOVER_TYPES.contains(plus.post.shareType)) {
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 10.dp),
                        tint = MaterialTheme.colors.primary,
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The share type's name is uppercased using the current Compose locale.
                plus.post.shareType?.nameId?.also { nameId ->
                    Text(
                        text = stringResource(nameId).toUpperCase(Locale.current),
                        modifier =
                            Modifier
                                .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                                .fillMaxWidth(),
                        color = LocalAppColors.current.glivTextColorSecondary,
                        style = MaterialTheme.typography.caption,
                    )
                }
                // A non-null title only decides whether the line shows; the text drawn is
                // titleExtended.
                plus.post.title?.also { title ->
                    Text(
                        text = plus.post.titleExtended,
                        modifier =
                            Modifier
                                .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                                .fillMaxWidth(),
                        style = MaterialTheme.typography.body1,
                    )
                }
                // Bottom spacing of 13dp, the same as at the end of the link preview card.
                Spacer(modifier = Modifier.height(13.dp))
            }
        }
    }
}

/**
 * Posts grouped under a previous one (keepWithPrevious) show no name/date line; otherwise the text
 * comes from the model. Own posts get no end padding so they sit flush with the end edge.
 */
@Composable
private fun PostHeader(
    post: PostPlus,
    modifier: Modifier = Modifier,
    viewModel: PostModel = PreviewFeedModel,
) {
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

/**
 * The opt-in is for combinedClickable, which handles both tap and long press on the image card.
 */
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
        // Uses !!, so a post with hasImage true must also have renditions, or this throws. The
        // ratio comes from the largest rendition's dimensions.
        val ratio = post.post.renditions!!.getLargestRenditionDimensions().toRatio()
        // A lone image from someone else gets the speech-bubble shape; everything else is plainly rounded
        val useRoundedCorner = !post.post.text.isNullOrBlank() || post.keepWithNext || post.isMine
        val paddingStart = if (useRoundedCorner) 10.dp else 0.dp
        // Own posts sit flush to the end; others keep 10dp on the end side.
        val paddingEnd = if (post.isMine) 0.dp else 10.dp
        val closedShape = if (useRoundedCorner) RoundedCornerShape(10.dp) else comicBubbleShape(10.dp)
        // Remembered per state object so the long-press lambda stays the same across
        // recompositions.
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
            // aspectRatio sets the image height from the available width using the largest
            // rendition's ratio, so the card takes the image's shape before loading finishes.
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

/**
 * Own posts, and posts followed by another grouped post, get an empty spacer of the avatar width.
 * Only the last post of someone else's run shows the avatar, and content stays lined up. Default
 * size is 35dp.
 */
@Composable
private fun ProfileImage(
    post: PostPlus,
    modifier: Modifier = Modifier,
    profileSize: Dp = 35.dp,
) {
    if (post.isMine || post.keepWithNext) {
        Spacer(modifier = modifier.width(profileSize))
    } else {
        ProfileRenditions(post.profileRenditions, modifier, profileSize)
    }
}

@Composable
private fun PostLinkPreview(postPlus: PostPlus, modifier: Modifier = Modifier, viewModel: PostModel = PreviewFeedModel) {
    // The preview flow is recreated only when the post itself changes
    val postProvider = remember(postPlus.post.id) { viewModel.linkPreviewFlow(postPlus) }.collectAsState(postPlus)
    // With no populated link, only a zero-height Spacer carrying the width modifier is emitted.
    if (!postProvider.value.isLinkPopulated()) {
        Spacer(modifier)
        return
    }

    val startPadding = 10.dp
    // The end padding reads isMine() from the flowed value, not the parameter.
    val endPadding = if (postProvider.value.isMine()) 0.dp else 10.dp
    val shape = RoundedCornerShape(10.dp)
    val uriHandler = LocalUriHandler.current
    val mod = modifier
        .padding(start = startPadding, top = 1.dp, end = endPadding)
        .clickable {
            postProvider.value.linkUrl?.let { linkUrl ->
                uriHandler.openUri(linkUrl)
            }
        }
    Card(modifier = mod, shape = shape, backgroundColor = LocalAppColors.current.glivSecondaryGroupedBackground) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // A non-null linkImage decides whether the picture shows, but the picture is loaded
            // from linkRenditions.
            postProvider.value.linkImage?.let {
                Image(
                    painter = rememberImagePainter(data = ImageRenditions(postProvider.value.linkRenditions)),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth().height(160.dp),
                    contentScale = ContentScale.Crop
                )
            }
            // The canonical URL is shown as a caption in the secondary text colour.
            postProvider.value.linkCanonicalUrl?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 15.dp, top = 8.dp, end = 15.dp).fillMaxWidth(),
                    color = LocalAppColors.current.glivTextColorSecondary,
                    style = MaterialTheme.typography.caption
                )
            }
            // Long titles are cut to three lines with an ellipsis.
            postProvider.value.linkTitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 15.dp, top = 8.dp, end = 15.dp).fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.body1
                )
            }
            Spacer(Modifier.height(13.dp))
        }
    }
}

// Composables that draw a post's replies row and the reported-post marker,
// including their click handling and layout.

@Composable
private fun PostReplies(
    item: PostPlus,
    modifier: Modifier = Modifier,
    viewModel: PostModel = PreviewFeedModel,
) {
    // A count of zero or below emits a Spacer carrying the weight modifier, so the row's layout is
    // unchanged.
    if (item.repliesCount <= 0) {
        Spacer(modifier)
        return
    }

    // The padding comes after clickable, so the 7dp vertical padding is part of the tap area that
    // opens the replies.
    Row(
        modifier = modifier
            .clickable { viewModel.onReplyClick(item) }
            .padding(horizontal = 0.dp, vertical = 7.dp),
        horizontalArrangement = if (item.isMine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(10.dp))
        // Unread replies add a 6dp error-coloured dot before the text.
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
        // An alert icon follows when the model reports reported posts in this thread.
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

/**
 * A reported post shows an error-coloured icon button that opens the post through the model.
 * Otherwise a Spacer takes the same modifier, so its weighted slot keeps the same width either
 * way.
 */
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
            // Icon takes its default tint from LocalContentColor, so providing the error colour
            // here tints it without a tint argument.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.error) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_unreported),
                    contentDescription = null
                )
            }
        }
    } else {
        Spacer(modifier)
    }
}

// Shows the RSVP section of an event post: the invitee label, the attendee
// avatars and the count of other attendees. Tapping the section opens the
// event RSVP screen.

@Composable
private fun PostRsvp(
    plus: PostPlus,
) {
    // Only event shares get an RSVP section.
    if (plus.post.shareType == ShareType.EVENT) {
        // If shareId is missing or does not parse to a UUID, nothing is drawn, not even the
        // dividing line.
        val eventUuid = plus.post.shareId?.getUuid() ?: return
        // The navigator may be null; then the tap does nothing.
        val navigator = LocalNavigator.current
        HorizontalLine()
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 8.dp, end = 15.dp, bottom = 10.dp)
                .clickable {
                    navigator?.navigateSafely(navigator.deepLinks.eventRsvp(eventUuid))
                }
        ) {
            Text(
                text = stringResource(R.string.circle_feed_view_invitees),
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = MaterialTheme.colors.primary
            )
            // The avatar pill shows when anyone has responded or there are RSVP renditions.
            if (plus.rsvpCount > 0 || !plus.rsvpRenditions.isNullOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .defaultMinSize(32.dp, 32.dp)
                        .clip(CircleShape)
                        .background(color = LocalAppColors.current.glivTertiaryBackground)
                ) {
                    ProfileRenditions(urlsString = plus.rsvpRenditions, size = 32.dp)
                    // The first attendee is shown as an avatar, so the count shows the rest: 5
                    // RSVPs format the string resource with 4, and a single RSVP shows no count.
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

// Shows the text of a circle post in a card, aligned to the side of its author,
// with tappable links and an action to expand long text.
@Composable
private fun PostText(
    plus: PostPlus,
    modifier: Modifier = Modifier,
    model: PostModel = PreviewFeedModel,
) {
    // Null or blank text leaves this Box empty.
    val alignment = if (plus.isMine) Alignment.TopEnd else Alignment.TopStart
    Box(modifier = modifier, contentAlignment = alignment) {
        plus.post.text?.let {
            if (it.isNotBlank()) {
                // Unlike the attachment and image checks, text presence is not part of this test.
                // Someone else's text that is not followed by a grouped post gets the bubble shape
                // with no start padding; own or grouped text gets a plain rounded card.
                val isRoundRect = plus.keepWithNext || plus.isMine
                val startCardDp = if (isRoundRect) 10 else 0
                val endCardDp = if (plus.isMine) 0 else 10

                Card(
                    modifier = Modifier.padding(
                        start = startCardDp.dp,
                        top = 1.dp,
                        end = endCardDp.dp,
                    ),
                    shape = if (isRoundRect) RoundedCornerShape(10.dp) else comicBubbleShape(10.dp),
                    backgroundColor = if (plus.isMine) MaterialTheme.colors.primary else LocalAppColors.current.glivSecondaryGroupedBackground,
                ) {
                    Column(modifier = Modifier.padding(15.dp, 10.dp)) {
                        // The first matching branch wins, so an admin sees reported text in the
                        // error colour even on their own post.
                        val textColor = when {
                            model.isAdmin && plus.reported -> MaterialTheme.colors.error
                            plus.isMine -> MaterialTheme.colors.onPrimary
                            else -> MaterialTheme.colors.onBackground
                        }
                        val actionColor = if (plus.isMine) MaterialTheme.colors.onBackground else MaterialTheme.colors.primary
                        // Bubble-shaped cards add a 10dp start inset to the text and to the expand
                        // action.
                        val textPaddingStart = (if (isRoundRect) 0 else 10).dp
                        // The starting state comes from the model once per composition of this
                        // card, through an unkeyed remember; clicking expand changes it
                        // afterwards.
                        val expandState: MutableState<PostExpandState> = remember {
                            mutableStateOf(
                                if (model.isExpanded(plus))
                                    PostExpandState.EXPANDED
                                else
                                    PostExpandState.WITHIN_BOUNDS
                            )
                        }
                        // Holds the latest layout so tap positions can be mapped to character
                        // offsets.
                        val textLayout: MutableState<TextLayoutResult?> = remember { mutableStateOf(null) }
                        val uriHandler = LocalUriHandler.current
                        val linkColor = MaterialTheme.colors.primaryVariant
                        // annotateLinks returns either an AnnotatedString or a String; whichever
                        // cast below succeeds decides which of the two Text calls draws.
                        val annotated = remember(it) { it.annotateLinks(linkColor) }
                        val annotatedString = annotated as? AnnotatedString
                        val plainString = annotated as? String
                        val textModifier = Modifier.padding(start = textPaddingStart)
                        // Only the annotated path handles taps. A tap uses the last layout to find
                        // the character offset and opens the first annotation's value there.
                        // runCatching drops any failure to open it, and taps before the first
                        // layout do nothing.
                        val annotatedModifier = textModifier
                            .pointerInput(it) {
                                detectTapGestures { pos ->
                                    if (annotatedString != null) {
                                        textLayout.value?.getOffsetForPosition(pos)?.also { offset ->
                                            (annotatedString.getStringAnnotations(offset, offset)).also { annotations ->
                                                annotations.firstOrNull()?.also { annotation ->
                                                    runCatching { uriHandler.openUri(annotation.item) }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        // Collapsed text stops at 10 lines with an ellipsis; expanded text has no
                        // limit.
                        val maxLines = if (expandState.value == PostExpandState.EXPANDED) Int.MAX_VALUE else 10
                        // Runs after each layout. While not expanded, reaching 10 lines or
                        // overflowing marks the text OVERFLOWED. Example: a 14-line post laid out
                        // with maxLines 10 reports lineCount 10, so the expand action appears. A
                        // post of exactly 10 lines also reaches the mark. OVERFLOWED never goes
                        // back to WITHIN_BOUNDS.
                        val onTextLayout: (TextLayoutResult) -> Unit = remember(textLayout, expandState) {
                            { result ->
                                textLayout.value = result
                                if (
                                    expandState.value != PostExpandState.EXPANDED
                                    && (result.lineCount >= 10 || result.hasVisualOverflow)
                                ) {
                                    expandState.value = PostExpandState.OVERFLOWED
                                }
                            }
                        }
                        if (annotatedString != null) {
                            Text(
                                text = annotatedString,
                                modifier = annotatedModifier,
                                color = textColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = maxLines,
                                onTextLayout = onTextLayout,
                            )
                        }
                        if (plainString != null) {
                            Text(
                                text = plainString,
                                modifier = textModifier,
                                color = textColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = maxLines,
                                onTextLayout = onTextLayout,
                            )
                        }
                        // The expand action is drawn only after a layout has marked the text
                        // overflowed.
                        if (expandState.value == PostExpandState.OVERFLOWED) {
                            Text(
                                text = stringResource(R.string.circle_feed_text_expand_action),
                                modifier = Modifier
                                    .padding(start = textPaddingStart)
                                    .clickable {
                                        // The local state lifts the 10-line limit at once, and
                                        // setExpanded records it in the model so isExpanded starts
                                        // the next composition of this post as expanded.
                                        expandState.value = PostExpandState.EXPANDED
                                        model.setExpanded(plus)
                                    },
                                color = actionColor,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview of a plain text post in AppTheme, using the default PreviewFeedModel.
 */
@Preview
@Composable
private fun PreviewText() {
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            text = "This is my post",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Preview of a post that has only an image and no text.
 */
@Preview
@Composable
private fun PreviewImage() {
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            pic = "1x1,https://static.wikia.nocookie.net/mormon/images/5/56/Jordanriver2019.jpg/revision/latest?cb=20190122032643",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Preview of a goal share with a title and no picture, so only the caption row shows in the card.
 */
@Preview
@Composable
private fun PreviewGoal() {
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            shareType = ShareType.GOAL,
            cadence = "any",
            title = "Pray every morning",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Preview of a goal share that has a picture, which shows above its caption.
 */
@Preview
@Composable
private fun PreviewGoalPic() {
    val shareType = ShareType.GOAL
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            shareType = shareType,
            pic = "1x1,https://cdnp0.stackassets.com/fdfe029162b1e81e1e9a8c07a34d4ae133b1dfdb/store/fed545fb028c56bde01ab09fe8f7c9ad9cd21cb534cd37f2daa36d86d8f5/product_36853_product_shot_wide.jpg",
            cadence = "any",
            title = "Practice the piano",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Preview of a post marked reported.
 */
@Preview
@Composable
private fun PreviewReported() {
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            text = "This is a bad post",
        ),
        reported = true,
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Preview of a post with a reply count of 4 and the unread flag set.
 */
@Preview
@Composable
private fun PreviewReplies() {
    val item = PostPlus(
        post = Post(
            authorName = "Sam Taylor",
            text = "This post has some replies",
        ),
        authorProfilePic = "1x1,https://cdn.fastly.picmonkey.com/contentful/h6goo9gw1hh6/2sNZtFAWOdP1lmQ33VwRN3/24e953b920a9cd0ff2e1d587742a2472/1-intro-photo-final.jpg?w=800&q=70",
        humanFriendlyDate = "Wednesday, 14 Aug 2020",
        replyCount = 4,
        unread = true,
    )
    AppTheme {
        PostLayout(
            item = item,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Returns the state's current value.
 */
private fun State<PostPlus>.asPostPlus(): PostPlus {
    return value
}
