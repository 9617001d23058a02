/*
 * Renders one feed post as a Compose block made of an optional day divider, the author's avatar, a
 * header, attachment, link-preview and image cards, a text bubble and a replies link. The layout
 * is mirrored left or right by isMine. The first PostLayout overload builds a remembered PostState
 * from PostsState, with every callback bound to the post, and the second overload lays that state
 * out. Child composables share PostState: its expandState, its showOptionsState for the long-press
 * menu over the media cards, and admin, parent-view and root-feed flows collected with the
 * lifecycle. The grouping flags keepWithOlder and keepWithNewer decide whether the header, avatar,
 * top gap and bubble tail appear. OptionsMenu entries dismiss the menu first and then call a
 * PostState callback or raise a remove or reported dialog.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import org.valnoria.gliv.ui.base.Navigator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalTime
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.comicBubbleShape
import org.valnoria.gliv.util.ext.annotateLinks
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.openUrl
import org.valnoria.gliv.util.ext.toLocalTime
import org.valnoria.gliv.ux.circle.feed.PostExpandState
import org.valnoria.gliv.ux.circle.feed.PostsState
import org.valnoria.gliv.ux.circle.feed.ProfileRenditions
import org.valnoria.liv.R
import java.time.temporal.ChronoUnit

/**
 * Feed entry point: turns a PostPlus and its PostsState into a PostState, then delegates to the
 * overload that takes a PostState.
 */
@Composable
fun PostLayout(
    post: PostPlus,
    postsState: PostsState,
    modifier: Modifier
) {
    val context = LocalContext.current
    val itemUuid = post.post.id
    // Runs during composition, so onMissingRenditions is called on every recomposition in which an
    // event post with an image still has null renditions.
    if (post.post.isEventWithImage == true && post.post.renditions == null)
        postsState.onMissingRenditions(post)

    // Keyed on post and postsState, so a new PostPlus instance rebuilds the whole PostState,
    // including a fresh expandState. An expansion survives this only through
    // postsState.expandedPosts.
    val state = remember(post, postsState) {
        val isOwner = postsState.isOwner(post)
        val hasReportedThreadPosts = postsState.hasReportedThreadPosts(post)
        val linkPreviewFlow = postsState.linkPreviewFlow(post)
        // Starts as EXPANDED when this id was recorded earlier in expandedPosts, and otherwise as
        // WITHIN_BOUNDS. OVERFLOWED is only reached later, from text layout in PostText.
        val expandState = mutableStateOf(
            if (postsState.expandedPosts.contains(itemUuid))
                PostExpandState.EXPANDED
            else
                PostExpandState.WITHIN_BOUNDS
        )
        // Each callback closes over this post, and the copy and share callbacks also close over
        // the composition's context, so children call them with no arguments. onExpandClick
        // notifies postChanged only when add returns true, that is, when the insert changed
        // expandedPosts.
        PostState(
            item = post,
            isParentViewFlow = postsState.isParentViewFlow,
            isOwner = isOwner,
            isRootFeedFlow = postsState.isRootFeedFlow,
            hasReportedThreadPosts = hasReportedThreadPosts,
            isCircleAdminFlow = postsState.isCircleAdminFlow,
            linkPreviewFlow = linkPreviewFlow,
            expandState = expandState,
            onIgnoreClick = { postsState.onIgnoreClick(post) },
            onPostRemove = { postsState.onPostRemove(post) },
            onPostClick = { postsState.onPostClick(post) },
            onReplyClick = { postsState.onReplyClick(post) },
            onCopyText = { postsState.onCopyText(context, post) },
            onExpandClick = { if (postsState.expandedPosts.add(itemUuid)) postsState.postChanged(post) },
            onReferenceClick = { postsState.onReferenceClick(post) },
            onImageClick = { postsState.onImageClick(post) },
            onReportClick = { postsState.onReportClick(post) },
            onPostShare = { postsState.onPostShare(context, post) },
        )
    }

    PostLayout(state, modifier)
}

/**
 * Lays out a ready PostState as a column holding the day divider, the content row and the replies
 * row.
 */
@Composable
fun PostLayout(
    state: PostState,
    modifier: Modifier
) {
    val item = state.item
    // Archived posts emit nothing, not even the divider or spacing, and return before any flow is
    // collected.
    if (item.isArchived) return

    // This admin flag becomes showReported, so the reported alert icon appears only to circle
    // admins.
    val isAdmin by state.isCircleAdminFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier
            .padding(horizontal = 13.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DayDivider(
            time = item,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        PostContent(
            item = item,
            showReported = isAdmin,
            state = state
        )
        // A fixed 42.dp lead plus a 1:4 weight split places the replies link under the bubble
        // side. For isMine posts the empty weight comes first, pushing the link right; for other
        // posts it comes last.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(Modifier.width(42.dp))
            if (item.isMine)
                Spacer(modifier = Modifier.weight(1f))
            PostReplies(
                state = state,
                modifier = Modifier.weight(4f)
            )
            if (!item.isMine)
                Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Builds the main row: an optional reported icon, the avatar slot and the bubble column. Cards and
 * text share one width rule, full width on Small windows and a fixed 320.dp otherwise.
 */
@Composable
fun PostContent(
    item: PostPlus,
    showReported: Boolean,
    state: PostState
) {
    val navigator = LocalNavigator.current
    val widthModifier = when (calculateWindowSize()) {
        WindowSize.Small -> Modifier.fillMaxWidth()
        else -> Modifier.width(320.dp)
    }
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // A post grouped with an older one gets no top gap, and any other post gets 26.dp above
        // it, which also offsets the reported icon.
        val topPadding = Modifier
            .then(if (item.keepWithOlder) Modifier else Modifier.padding(top = 26.dp))
        val postReportedModifier = topPadding
            .align(Alignment.CenterVertically)
            .weight(1f)

        val isMine = item.isMine
        // The reported icon is placed before the avatar for isMine posts and after the column for
        // other posts. Because the column aligns End for isMine, the icon always sits opposite the
        // bubble's alignment.
        if (showReported && isMine) {
            PostReported(state = state, modifier = postReportedModifier)
        }

        // The clickable modifier applies even when ProfileImage draws only a Spacer, so tapping
        // the blank avatar slot of own or grouped posts still opens the profile.
        ProfileImage(
            item,
            Modifier
                .align(Alignment.Bottom)
                .clickable {
                    navigator.navigateToProfile(item)
                },
        )

        Column(
            modifier = Modifier
                .weight(4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (isMine) Alignment.End else Alignment.Start,
        ) {
            PostHeader(state = state)
            // OptionsMenu is overlaid on the media cards so the dropdown anchors there. It is
            // driven by state.showOptionsState, which long presses on the attachment, link preview
            // and image set to true.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // All three always take a slot: each returns a Spacer carrying widthModifier
                    // when it has nothing to show.
                    PostAttachment(state = state, modifier = widthModifier)
                    PostLinkPreview(state = state, modifier = widthModifier)
                    PostImage(state = state, modifier = widthModifier)
                }
                OptionsMenu(
                    state = state,
                    expanded = state.showOptionsState.value,
                    onDismissRequest = remember(state) { { state.showOptionsState.value = false } }
                )
            }
            // The text bubble manages its own long-press menu flag, separate from the media cards'
            // menu above.
            PostTextBox(
                state = state,
                modifier = widthModifier
            )
        }

        if (showReported && !isMine) {
            PostReported(state = state, modifier = postReportedModifier)
        }
    }
}

/**
 * Draws the text bubble, and nothing when the text is null or blank. Shape, insets and colours
 * depend on isMine and keepWithNewer. showOptionsState here is remembered locally, so this
 * bubble's menu opens independently of state.showOptionsState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostTextBox(
    state: PostState,
    modifier: Modifier
) {
    val item = state.item
    val isAdmin by state.isCircleAdminFlow.collectAsStateWithLifecycle()
    val showOptionsState = remember { mutableStateOf(false) }

    Box(
        modifier = modifier,
        contentAlignment = if (item.isMine) Alignment.TopEnd else Alignment.TopStart
    ) {
        val text = item.post.text
        if (!text.isNullOrBlank()) {
            // Own posts and posts followed by a grouped newer one get a full rounded rectangle
            // with a 10.dp start inset. For example, another user's post with keepWithNewer false
            // gets comicBubbleShape, 0.dp start and 10.dp end, while an own post gets
            // RoundedCornerShape, 10.dp start and 0.dp end.
            val roundedCorner = item.keepWithNewer || item.isMine
            val startPadding = if (roundedCorner) 10.dp else 0.dp
            val endPadding = if (item.isMine) 0.dp else 10.dp
            val shape = if (roundedCorner) RoundedCornerShape(10.dp) else comicBubbleShape(10.dp)
            val colors = when {
                item.isMine -> CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
                else -> CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // combinedClickable requires an onClick, so a no-op is passed, and only the long press
            // does something here.
            Box(
                modifier = Modifier
                    .combinedClickable(
                        onClick = { },
                        onLongClick = {
                            showOptionsState.value = true
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Card(
                    modifier = Modifier
                        .padding(start = startPadding, top = 1.dp, end = endPadding),
                    shape = shape,
                    colors = colors
                ) {
                    // Error-coloured text and the RSVP row are shown only when the post is
                    // reported and the viewer is an admin.
                    val hasReportOptions = item.isReported && isAdmin
                    // Images don't wrap content like text, so handle the width explicitly
                    val minWidthModifier =
                        if (item.post.hasImage) Modifier.width(240.dp) else Modifier
                    Box(
                        modifier = minWidthModifier,
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The inner padding is 10.dp on each side inside a rounded bubble and 5.dp
                        // inside the comic shape, with 6.dp top and bottom in both cases.
                        Column(
                            modifier = Modifier
                                .wrapContentWidth(Alignment.Start)
                                .then(
                                    if (roundedCorner)
                                        Modifier.padding(
                                            start = 10.dp,
                                            top = 6.dp,
                                            end = 10.dp,
                                            bottom = 6.dp
                                        )
                                    else
                                        Modifier.padding(
                                            start = 5.dp,
                                            top = 6.dp,
                                            end = 5.dp,
                                            bottom = 6.dp
                                        )
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            PostText(
                                highlightReported = hasReportOptions,
                                item = item,
                                compactStart = roundedCorner,
                                state = state,
                                text = text,
                                onLongPress = { showOptionsState.value = true }
                            )
                            // PostRsvp also renders nothing unless the post shares an EVENT and
                            // has a shareId.
                            if (hasReportOptions) {
                                PostRsvp(item)
                            }
                        }
                    }
                }
                // Reads the local flag set by the bubble's long press and by PostText's long
                // press, not the shared state flag.
                OptionsMenu(
                    state = state,
                    expanded = showOptionsState.value,
                    onDismissRequest = remember { { showOptionsState.value = false } }
                )
            }
        }
    }
}

/**
 * Card for shared content, or a width-holding Spacer when hasShare is false. A tap calls
 * onReferenceClick and a long press opens the media menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostAttachment(
    state: PostState,
    modifier: Modifier
) {
    val item = state.item

    if (!item.post.hasShare) {
        return Spacer(modifier = modifier)
    }

    val text = item.post.text
    val hasText = text != null && !text.isBlank()
    // Unlike the text bubble, this card is also rounded whenever the post has text, so the comic
    // shape is used only when no text bubble follows. For example, another user's last-in-run post
    // with blank text gets comicBubbleShape and a 0.dp start inset.
    val roundedCorner = hasText || item.keepWithNewer || item.isMine
    val startPadding = if (roundedCorner) 10.dp else 0.dp
    val endPadding = if (item.isMine) 0.dp else 10.dp
    val shape = if (roundedCorner) RoundedCornerShape(10.dp) else comicBubbleShape(10.dp)
    Card(
        modifier = modifier
            .padding(start = startPadding, top = 1.dp, end = endPadding)
            .combinedClickable(
                onClick = state.onReferenceClick,
                onLongClick = { state.showOptionsState.value = true }
            ),
        shape = shape
    ) {
        // Uses the same inner padding rule as the text bubble: 10.dp sides when rounded and 5.dp
        // sides for the comic shape.
        val attachmentPadding = Modifier
            .then(
                if (roundedCorner)
                    Modifier.padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp) else
                    Modifier.padding(start = 5.dp, top = 6.dp, end = 5.dp, bottom = 6.dp)
            )
        Column(modifier = attachmentPadding) {
            with(item.post) {
                PostAttachmentCaption(item)
            }
        }
    }
}

/**
 * Shows an optional share-type icon beside a column holding the share type's label and the title.
 * It emits nothing when both shareType and title are null.
 */
@Composable
fun PostAttachmentCaption(item: PostPlus) {
    val post = item.post
    if (post.shareType == null && post.title == null)
        return

    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        val icon = post.shareType?.iconId
        // Types in DISCOVER_TYPES never show an icon, even when their share type defines one.
        if (icon != null && !ShareType.DISCOVER_TYPES.contains(post.shareType)) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            post.shareType?.nameId?.let {
                Text(
                    modifier = Modifier
                        .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                        .fillMaxWidth(fraction = 1f),
                    text = stringResource(it),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            post.title?.let { title ->
                Text(
                    modifier = Modifier
                        .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                        .fillMaxWidth(fraction = 1f),
                    // Trailing spaces keep the caption at full width
                    text = title + "                                                                                ",
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // A fixed 13.dp bottom gap closes the caption.
            Spacer(modifier = Modifier.height(13.dp))
        }
    }
}

/**
 * Collects the post's link preview and draws it as a rounded card. A tap opens linkUrl and a long
 * press opens the media menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostLinkPreview(
    state: PostState,
    modifier: Modifier
) {
    val previewState = state.linkPreviewFlow.collectAsStateWithLifecycle()

    // A null preview makes all three checks null, so it yields the Spacer. A preview with only
    // linkCanonicalUrl also yields the Spacer, because only the image, title and url are checked.
    if (previewState.value?.linkImage == null && previewState.value?.linkTitle == null && previewState.value?.linkUrl == null) {
        return Spacer(modifier = modifier)
    }

    val context = LocalContext.current
    val linkPreviewStart = 10.dp
    // The end inset follows isMine as read from the preview value, not from state.item.
    val linkPreviewEnd =
        if (previewState.value?.isMine == true) 0.dp else linkPreviewStart
    val shape = RoundedCornerShape(linkPreviewStart)
    val uriHandler = LocalUriHandler.current
    Card(
        modifier = modifier
            .padding(start = linkPreviewStart, top = 1.dp, end = linkPreviewEnd)
            .combinedClickable(
                onClick = remember(previewState, uriHandler, context) {
                    {
                        previewState.value?.linkUrl?.let { context.openUrl(uriHandler, it) }
                    }
                },
                onLongClick = { state.showOptionsState.value = true }
            ),
        shape = shape
    ) {
        PostLinkPreviewContent(previewState = previewState)
    }
}

/**
 * Collects the admin, parent-view and root-feed flags, then shows the dropdown along with any
 * remove or reported dialog it raised.
 */
@Composable
fun OptionsMenu(
    state: PostState,
    expanded: Boolean,
    onDismissRequest: () -> Unit
) {
    val item = state.item
    val isAdmin by state.isCircleAdminFlow.collectAsStateWithLifecycle()
    val isParentView by state.isParentViewFlow.collectAsStateWithLifecycle()
    val isRootFeed by state.isRootFeedFlow.collectAsStateWithLifecycle()
    val isReported = item.isReported && isAdmin
    val navigator = LocalNavigator.current
    // The dialog flags live here rather than inside the dropdown content. Entries close the menu
    // and set a flag, and the dialog is composed from this scope, outside the DropdownMenu.
    val removeAction = remember { mutableStateOf(false) }
    val reportedDialogAction = remember { mutableStateOf(false) }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest
    ) {
        // Passed by position, so canIgnore receives isReported (reported and admin) and
        // canRemoveUserAccess receives isAdmin.
        OptionsMenuContent(
            isRootFeed,
            isParentView,
            onDismissRequest,
            state,
            item,
            isAdmin,
            isReported,
            state.isOwner,
            isAdmin,
            navigator,
            removeAction,
            reportedDialogAction
        )
    }
    if (removeAction.value)
        // Confirming this dialog calls state.onPostRemove, and either button clears removeAction.
        RemoveDialog(
            state.onPostRemove,
            onDismiss = remember { { removeAction.value = false } }
        )
    if (reportedDialogAction.value)
        // Raised only when onReportClick returned true from the report entry.
        ReportedDialog(
            onDismiss = remember { { reportedDialogAction.value = false } }
        )
}

/**
 * Image card that uses the same shape and inset rules as PostAttachment, or a width-holding Spacer
 * when hasImage is false. A tap calls onImageClick and a long press opens the media menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PostImage(
    state: PostState,
    modifier: Modifier
) {
    val item = state.item

    if (!item.post.hasImage) {
        return Spacer(modifier = modifier)
    }

    val text = item.post.text
    val hasText = text != null && !text.isBlank()
    val roundedCorner = hasText || item.keepWithNewer || item.isMine
    val startPadding = if (roundedCorner) 10.dp else 0.dp
    val endPadding = if (item.isMine) 0.dp else 10.dp
    val shape = if (roundedCorner) RoundedCornerShape(10.dp) else comicBubbleShape(10.dp)
    Card(
        modifier = modifier
            .padding(start = startPadding, top = 1.dp, end = endPadding)
            .combinedClickable(
                onClick = state.onImageClick,
                onLongClick = { state.showOptionsState.value = true }
            ),
        shape = shape
    ) {
        with(PostImageContent(item)) { invoke() }
    }
}

/**
 * An alert icon button that opens the post via onPostClick. When the post is not reported, a
 * Spacer with the same weighted modifier keeps the slot, so the bubble column's width share stays
 * the same.
 */
@Composable
fun PostReported(state: PostState, modifier: Modifier) {
    if (state.item.isReported) {
        IconButton(
            modifier = modifier,
            onClick = state.onPostClick
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }
    } else {
        Spacer(modifier = modifier)
    }
}

/**
 * Shows the preferred name and the post time through the separator_pipe string. It is replaced by
 * a Spacer for posts grouped with an older one, so only the first post of a run has a header.
 */
@Composable
fun PostHeader(
    state: PostState,
    modifier: Modifier = Modifier
) {
    val item = state.item

    if (item.keepWithOlder) {
        return Spacer(modifier = modifier)
    }

    with(item.post) {
        // The timestamp is converted to local time and truncated to whole minutes through
        // java.time before formatShort, so 14:05:37 is formatted as 14:05.
        val localTime = timestamp.toLocalTime()
        val timePart = localTime
            .toJavaLocalTime()
            .truncatedTo(ChronoUnit.MINUTES)
            .toKotlinLocalTime()
            .formatShort()
        Text(
            modifier = modifier
                .padding(
                    start = 10.dp,
                    top = 14.dp,
                    end = if (item.isMine) 0.dp else 10.dp
                ),
            text = stringResource(
                R.string.separator_pipe,
                preferredName,
                timePart
            ),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Row linking to the event's invitees, followed by a round badge of attendee renditions and a
 * count. It renders only for EVENT shares that have a shareId.
 */
@Composable
fun PostRsvp(item: PostPlus) {
    val post = item.post
    if (post.shareType != ShareType.EVENT) return
    val shareId = post.shareId ?: return

    val navigator = LocalNavigator.current
    HorizontalLine()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 8.dp, end = 15.dp, bottom = 10.dp)
            .clickable {
                navigator.navigateToEventInvitees(shareId)
            },
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = stringResource(R.string.circle_feed_view_invitees),
            color = MaterialTheme.colorScheme.primary
        )
        val rsvpCount = item.rsvpCount
        // The badge appears when the count is positive or renditions exist. The extra count is
        // rsvpCount minus one, so 4 RSVPs format circle_feed_rsvp_plus with 3, and a count of 1
        // shows only the renditions.
        if (rsvpCount > 0 || !item.rsvpRenditions.isNullOrBlank()) {
            Row(
                modifier = Modifier
                    .defaultMinSize(32.dp, 32.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ProfileRenditions(profileRenditions = item.rsvpRenditions, size = 32.dp)
                if (rsvpCount > 1) {
                    Text(
                        text = stringResource(R.string.circle_feed_rsvp_plus, rsvpCount - 1),
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    }
}

/**
 * Draws the post text with link tapping and a 10-line cap, plus an expand action once the text
 * overflows.
 */
@Composable
fun PostText(
    highlightReported: Boolean,
    item: PostPlus,
    compactStart: Boolean,
    state: PostState,
    text: String,
    onLongPress: () -> Unit
) {
    // Reported highlighting takes precedence over the isMine colour, and other users' text uses
    // onBackground.
    val textColor = if (highlightReported && item.isReported) {
        MaterialTheme.colorScheme.error
    } else if (item.isMine) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onBackground
    }

    val expandTextColor = if (item.isMine) {
        MaterialTheme.colorScheme.onBackground
    } else {
        MaterialTheme.colorScheme.primary
    }

    val textPadding = if (compactStart) 0.dp else 10.dp

    val expandState = state.expandState
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val uriHandler = LocalUriHandler.current
    val linkColor = MaterialTheme.colorScheme.secondary
    val context = LocalContext.current
    // Remembered per text. The result is checked against both AnnotatedString and String: the
    // AnnotatedString branch gets tap handling, and the String branch gets only padding.
    val annotatedText = remember(text) { text.annotateLinks(linkColor) }
    val annotatedString = annotatedText as? AnnotatedString
    val plainString = annotatedText as? String
    val textModifier = Modifier
        .then(Modifier.padding(start = textPadding))
    // Only text with links needs tap handling
    val annotatedModifier = textModifier
        .pointerInput(text) {
            detectTapGestures(
                onLongPress = { onLongPress() },
                onTap = { offset ->
                    textLayoutResult.value?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        layoutResult.layoutInput.text
                            .getStringAnnotations(position, position)
                            .firstOrNull()
                            ?.let { context.openUrl(uriHandler, it.item) }
                    }
                }
            )
        }
    // Both the WITHIN_BOUNDS and OVERFLOWED states cap the text at 10 lines, and only EXPANDED
    // lifts the limit.
    val maxLines = when (expandState.value) {
        PostExpandState.WITHIN_BOUNDS -> 10
        PostExpandState.OVERFLOWED -> 10
        PostExpandState.EXPANDED -> Int.MAX_VALUE
    }
    // Saves the layout for tap mapping, and moves WITHIN_BOUNDS to OVERFLOWED on the first
    // overflow. It never moves back. For example, a 14-line text is cut to 10 lines with an
    // ellipsis, hasVisualOverflow becomes true and the expand action appears.
    val onTextLayout: (TextLayoutResult) -> Unit = { result ->
        textLayoutResult.value = result
        if (result.hasVisualOverflow && expandState.value == PostExpandState.WITHIN_BOUNDS) {
            expandState.value = PostExpandState.OVERFLOWED
        }
    }
    annotatedString?.let {
        Text(
            text = it,
            modifier = annotatedModifier,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = onTextLayout
        )
    }
    plainString?.let {
        Text(
            text = it,
            modifier = textModifier,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = onTextLayout
        )
    }
    // Only OVERFLOWED shows the action, so text that fits, and text already expanded, has none.
    if (expandState.value == PostExpandState.OVERFLOWED) {
        Text(
            text = stringResource(R.string.circle_feed_text_expand_action),
            modifier = Modifier
                .then(Modifier.padding(start = textPadding))
                .clickable {
                    // The local state changes first so the text redraws at once. onExpandClick
                    // then records the id, so a rebuilt PostState starts EXPANDED.
                    expandState.value = PostExpandState.EXPANDED
                    state.onExpandClick()
                },
            color = expandTextColor
        )
    }
}

/**
 * A clickable replies link that calls onReplyClick, or a weighted Spacer when repliesCount is zero
 * or less. It aligns End for isMine posts.
 */
@Composable
fun PostReplies(
    state: PostState,
    modifier: Modifier
) {
    val item = state.item

    if (item.repliesCount <= 0) {
        return Spacer(modifier = modifier)
    }

    Row(
        modifier = modifier
            .clickable {
                state.onReplyClick()
            }
            .padding(vertical = 7.dp),
        horizontalArrangement = if (item.isMine) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(10.dp))
        // A small error-tinted marker precedes the label when the thread has new replies.
        if (item.repliesHasNew) {
            Icon(
                painter = painterResource(R.drawable.ic_lds_play_background_56dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(6.dp),
                tint = MaterialTheme.colorScheme.error,
            )
        }
        // Counts above 10 switch to the cap string with no number: 10 formats view_replies with
        // 10, while 11 uses the cap string.
        val viewRepliesString = item.repliesCount.let {
            if (it > 10) {
                stringResource(R.string.circle_feed_action_view_replies_cap)
            } else {
                stringResource(R.string.circle_feed_action_view_replies, item.repliesCount)
            }
        }
        Text(
            text = viewRepliesString,
            color = MaterialTheme.colorScheme.primary
        )
        // A trailing alert marks threads that contain reported posts.
        if (state.hasReportedThreadPosts) {
            Icon(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = null,
                modifier = Modifier.padding(start = 6.dp),
                tint = MaterialTheme.colorScheme.error,
            )
        }
    }
}

/**
 * Shows the post's dateHeader above it with a 16.dp gap, or an empty Spacer when the header is
 * null.
 */
@Composable
fun DayDivider(
    time: PostPlus,
    modifier: Modifier
) {
    time.dateHeader?.let { commentDay ->
        Text(
            modifier = modifier
                .padding(top = 16.dp),
            text = commentDay,
            color = MaterialTheme.colorScheme.outline
        )
    } ?: Spacer(modifier = modifier)
}

/**
 * Own posts and posts grouped with a newer one get a blank slot of the same width. Bubbles stay
 * aligned, and only the last post of another user's run shows the avatar.
 */
@Composable
fun ProfileImage(item: PostPlus, modifier: Modifier, size: Dp = 35.dp) {
    if (item.isMine || item.keepWithNewer) {
        Spacer(modifier = modifier.width(size))
    } else {
        ProfileRenditions(
            profileRenditions = item.profileRenditions,
            modifier = modifier,
            size = size
        )
    }
}

/**
 * Confirmation dialog for removing the post. Cancel or an outside tap only dismisses it.
 */
@Composable
fun RemoveDialog(onRemove: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = remember(onDismiss, onRemove) {
                {
                    // The dialog flag is cleared before onRemove runs, so the dialog closes
                    // whatever the removal does.
                    onDismiss()
                    onRemove()
                }
            }) {
                Text(stringResource(R.string.confirm_action_button))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel_action_button))
            }
        },
        title = {
            Text(
                text = stringResource(R.string.circle_feed_post_menu_remove_dialog_header),
                style = MaterialTheme.typography.titleLarge,
            )
        },
        text = {
            Text(text = stringResource(R.string.circle_feed_post_menu_remove_dialog_message))
        }
    )
}

/**
 * Informational dialog shown after a report succeeds. Its single button and an outside tap both
 * dismiss it.
 */
@Composable
fun ReportedDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.ok_action_button))
            }
        },
        title = {
            Text(
                text = stringResource(R.string.circle_feed_post_reported_dialog_header),
                style = MaterialTheme.typography.titleLarge,
            )
        },
        text = {
            Text(text = stringResource(R.string.circle_feed_post_reported_dialog_message))
        }
    )
}

/**
 * The link card's content: the link image, the canonical URL and the title, each only when
 * present.
 */
@Composable
fun PostLinkPreviewContent(previewState: State<PostPlus?>) {
    // A null preview emits nothing, not even the bottom gap.
    val preview = previewState.value ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        preview.linkImage?.let {
            // The image fills the card width and is cropped to 160.dp tall.
            AsyncImage(
                model = it,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                contentScale = ContentScale.Crop,
            )
        }
        preview.linkCanonicalUrl?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The title is limited to three lines, with an ellipsis.
        preview.linkTitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 15.dp, top = 8.dp, end = 15.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        Spacer(Modifier.height(13.dp))
    }
}

/**
 * The post's options menu entries. Reply and details on the root feed outside the parent view,
 * copy when the post has text, share for shared content, ignore for a reported post, report on
 * someone else's post, remove for the owner or an admin, and removing the author's access for an
 * admin on someone else's post.
 */
@Composable
fun OptionsMenuContent(
    isRootFeed: Boolean,
    isParentView: Boolean,
    onDismiss: () -> Unit,
    state: PostState,
    item: PostPlus,
    isAdmin: Boolean,
    canIgnore: Boolean,
    isOwner: Boolean,
    canRemoveUserAccess: Boolean,
    navigator: Navigator?,
    showRemoveDialog: MutableState<Boolean>,
    showReportedDialog: MutableState<Boolean>,
) {
    // Reply is offered only on the root feed outside the parent view, and only for posts without a
    // share type.
    if (isRootFeed && !isParentView && item.post.shareType == null) {
        DropdownMenuItem(
            text = { PostLayoutReplyMenuText() },
            onClick = { onDismiss(); state.onReplyClick() },
        )
    }
    if (isAdmin) {
        DropdownMenuItem(
            text = { PostLayoutDetailsMenuText() },
            onClick = { onDismiss(); state.onPostClick() },
        )
    }
    if (!item.post.text.isNullOrBlank()) {
        DropdownMenuItem(
            text = { PostLayoutCopyText() },
            onClick = { onDismiss(); state.onCopyText() },
        )
    }
    if (item.post.hasShare) {
        DropdownMenuItem(
            text = { PostLayoutShareAccText() },
            onClick = { onDismiss(); state.onPostShare() },
        )
    }
    if (canIgnore) {
        DropdownMenuItem(
            text = { PostLayoutIgnoreMenuText() },
            onClick = { onDismiss(); state.onIgnoreClick() },
        )
    }
    if (!isOwner) {
        DropdownMenuItem(
            text = { PostLayoutReportMenuText() },
            onClick = { onDismiss(); showReportedDialog.value = state.onReportClick() },
        )
    }
    if (isOwner || isAdmin) {
        DropdownMenuItem(
            text = { PostLayoutRemoveMenuText() },
            onClick = { onDismiss(); showRemoveDialog.value = true },
        )
    }
    // This entry navigates to the author's profile; it does not change access itself.
    if (canRemoveUserAccess && !isOwner) {
        DropdownMenuItem(
            text = { PostLayoutRemoveUserAccessText() },
            onClick = { onDismiss(); navigator.navigateToProfile(item) },
        )
    }
}
