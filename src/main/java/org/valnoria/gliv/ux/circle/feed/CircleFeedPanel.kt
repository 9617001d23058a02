/*
 * Builds the feed screen for one circle: an app bar, a header of banners and tabs, a paged list of
 * posts and a message input. CircleFeedScreen creates a CircleFeedState from the route args and
 * the view model. It hands that state to the app bar and to the panel inside MainAppScaffold.
 * Every composable reads the state's flows through collectAsStateWithLifecycle and sends user
 * actions back through callbacks on that state. The post list also runs effects that decide
 * between the new-post banner and an automatic scroll, jump to a deep-linked post, and report each
 * paging load state back to the state.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import co.touchlab.kermit.Logger
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.HorizontalLine
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.photo.PhotoPrompts
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.list.CircleFeedTab
import org.valnoria.gliv.ux.circle.member.list.MemberListRoute
import org.valnoria.gliv.ux.circle.post.PostDetail
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import org.valnoria.gliv.ux.circle.post.PostLayout
import org.valnoria.gliv.ux.circle.report.ChooseReasonDialog
import org.valnoria.gliv.ux.circle.report.ReportReasons
import org.valnoria.gliv.ux.circle.report.ReportedContentRoute
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.nav.SettingsIconButton
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

/**
 * Top bar for the feed. Without a thread it shows the circle title, an optional subtitle, a
 * tappable member count, a settings button on tablets and a drawer button. Inside a thread it
 * shows the thread author's avatar and name with no actions. Any window size other than
 * WindowSize.Small counts as a tablet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircleFeedAppBar(
    state: CircleFeedState,
    onBack: () -> Unit,
    onMembersClick: () -> Unit,
) {
    val title = state.titleFlow.collectAsStateWithLifecycle()
    val subtitle = state.subtitleFlow.collectAsStateWithLifecycle()
    // Only the current value is kept here; the read still happens during composition, so a new
    // thread origin recomposes the bar.
    val thread = state.threadOriginFlow.collectAsStateWithLifecycle().value
    // The count is passed straight to Text, so this flow emits the label already formatted as a
    // string.
    val memberCount by state.circleMembershipFlow.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val windowSize = calculateWindowSize()
    val isTablet = windowSize != WindowSize.Small
    // On a tablet showing the top-level Top list with no thread (threadId null), there is no
    // navigation icon. In every other case, such as any phone or any thread, MenuIconBack calls
    // onBack.
    val navIcon: (@Composable () -> Unit)? = if (isTablet && state.threadId == null && state.list == CirclesList.Top) {
        null
    } else {
        {
            MenuIconBack(onClick = onBack)
        }
    }
    // On tablets the raw title is wrapped in a formatted string resource; on phones it is shown as
    // is.
    val titleValue = if (isTablet) {
        stringResource(R.string.circle_feed_tablet_title, title.value)
    } else {
        title.value
    }
    // System back goes to onBack only on phones; on tablets this handler is disabled and back is
    // not intercepted here.
    BackHandler(enabled = !isTablet, onBack = onBack)
    OurAppBar(
        title = {
            if (thread == null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = titleValue,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // A blank subtitle is left out entirely, so the title is not followed by an
                    // empty second line.
                    if (subtitle.value.isNotBlank()) {
                        Text(
                            text = subtitle.value,
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            } else {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    ProfileRenditions(profileRenditions = thread.profileRenditions)
                    Text(
                        text = thread.post.preferredName,
                        modifier = Modifier.padding(start = 11.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        },
        navigationIcon = navIcon,
        actions = {
            if (thread == null) {
                // The whole pill, clipped to a circle with 40dp height, is the tap target for the
                // member list.
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onMembersClick() }
                        .height(40.dp)
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = memberCount,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Icon(
                        imageVector = Icons.Outlined.Group,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                if (isTablet) {
                    SettingsIconButton()
                }
                // The drawer button is animated out while the drawer is open. drawerState.open()
                // suspends, so it is launched in the remembered scope from the click.
                AnimatedVisibility(
                    visible = !state.drawerState.isOpen,
                ) {
                    IconButton(onClick = { scope.launch { state.drawerState.open() } }) {
                        Icon(
                            painter = painterResource(R.drawable.ic_related_content_24),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        },
    )
}

/**
 * Stacks the thread origin post, the feed tabs and the status banners above the post list. It also
 * re-checks notification status whenever the screen resumes.
 */
@Composable
fun CircleFeedHeader(state: CircleFeedState) {

    val isCircleAdmin = state.isCircleAdminFlow.collectAsStateWithLifecycle()
    val isParentView = state.isParentViewFlow.collectAsStateWithLifecycle()
    // This flow holds a nullable Boolean; the comparisons below with == true treat null the same
    // as false.
    val isParentViewFromDeepLink = state.isParentViewFromDeepLinkFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val reportedPosts = state.reportedPostsFlow.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val selectedFeedTab = state.selectedFeedTabFlow.collectAsStateWithLifecycle()
    val showCircleFeedTab = state.showCircleFeedTabFlow.collectAsStateWithLifecycle()
    val showNewPostBanner = state.showNewPostBannerFlow.collectAsStateWithLifecycle()
    val showNotificationBanner = state.showNotificationBannerFlow.collectAsStateWithLifecycle()
    val threadOrigin = state.threadOriginFlow.collectAsStateWithLifecycle()
    val windowSize = calculateWindowSize()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Inside a thread, the origin post is drawn in full at the top.
        threadOrigin.value?.let { thread ->
            PostDetail(
                post = thread.post,
                onImageClick = { thread.post.renditions?.let { navigator?.navigateSafely(MediaImageViewRoute(navigator.navHelper, it)) } },
                onReferenceClick = { navigator?.let { it.navHelper.referenceView(thread.post, false)?.let { route -> it.navigateSafely(route) } } }
            )
        }
        if (showCircleFeedTab.value) {
            CircleFeedTabs(
                tab = selectedFeedTab.value,
                onTabSelected = state.onSelectCircleFeedTab
            )
        }
        SelectedChildBanner(state)
        // View-only mode comes from either the parent-view flag or the deep-link flag. The
        // view-only banner then replaces both the notification banner and the reported banner.
        if (isParentViewFromDeepLink.value == true || isParentView.value) {
            ViewOnlyBanner()
        } else {
            // The notifications banner is limited to small windows even when the flag is set.
            if (showNotificationBanner.value && windowSize == WindowSize.Small) {
                NotificationsBanner(state)
            }
            //If an admin, display a notification if there are reported posts to be reviewed.
            if (reportedPosts.value.isNotEmpty() && threadOrigin.value == null && isCircleAdmin.value) {
                ReportedBanner(state)
            }
        }
        // Only the SHOW state draws the banner. The list state lets a tap on the banner scroll to
        // the newest item, and newPostBannerHide is called when its timer ends.
        if (showNewPostBanner.value == CircleFeedViewModel.NewPostBannerState.SHOW) {
            NewPostBanner(state.postsState.listState, state.newPostBannerHide)
        }

    }
    // Runs on every ON_RESUME, not only the first, so the notification banner reflects any change
    // made while the screen was in the background.
    HandleLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) state.checkNotificationStatus()
    }
}

/**
 * Lays out the header, the post list and the input in a column, wrapped in an empty-state layout
 * driven by the access flow. It shows the report-reason dialog while its flag is true and notifies
 * the state when it leaves composition.
 */
@Composable
fun CircleFeedPanel(state: CircleFeedState, modifier: Modifier) {
    val showReportContentSheet = state.showReportContentSheetFlow.collectAsStateWithLifecycle()
    val accessEmpty = state.accessEmptyStateFlow.collectAsStateWithLifecycle()
    // Text without an explicit style inside the panel defaults to bodyMedium.
    CompositionLocalProvider(
        LocalTextStyle provides MaterialTheme.typography.bodyMedium,
    ) {
        EmptyStateLayout(emptyState = accessEmpty.value, modifier = modifier) {
            Column(modifier = modifier, verticalArrangement = Arrangement.SpaceBetween) {
                CircleFeedHeader(state)
                // The weight gives the post list all the height left between the header and the
                // input.
                CircleFeedPosts(state.postsState, Modifier.weight(1f))
                PostInput(state)
            }
        }
    }
    // The dialog sits outside EmptyStateLayout, so it can appear whatever the access empty state
    // is.
    if (showReportContentSheet.value) {
        ChooseReasonDialog(
            onDismiss = state.onBottomSheetCollapse,
            onReportContentClick = state.onReportPost,
            reasons = ArrayList(ReportReasons.entries.filter { it.isReport }),
            title = stringResource(R.string.post_report_content_title),
            text = stringResource(R.string.post_report_content_description)
        )
    }
    // Keyed on the circle id. When the id changes, or the panel leaves composition,
    // state.onDispose runs for the previous circle.
    DisposableEffect(Uuid(state.circleId)) {
        onDispose { state.onDispose() }
    }
}

/**
 * Shows the paged posts, with a spinner while a refresh loads. Three effects handle incoming
 * posts, scrolling to a deep-linked post and forwarding each load state to the PostsState.
 */
@Composable
fun CircleFeedPosts(state: PostsState, modifier: Modifier) {
    val isNewestPostMine = state.isNewestPostMineFlow.collectAsStateWithLifecycle()
    val newPostReceived = state.newPostReceivedFlow.collectAsStateWithLifecycle()
    // With no paging items yet, nothing is drawn and none of the effects below are started.
    val pagingItems = state.pagingItems ?: return
    // Once paging items exist, a list state is required; a null one throws here.
    val listState = requireNotNull(state.listState)
    // During a refresh load, the spinner replaces the list entirely, including any empty state.
    if (pagingItems.loadState.refresh == LoadState.Loading) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        EmptyStateLayout(
            emptyState = state.emptyState.value,
            modifier = modifier,
        ) {
            // With reverseLayout, index 0 is drawn at the bottom. That is where newPostActions and
            // the new-post banner scroll to.
            LazyColumn(
                modifier = modifier
                    .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape)
                    .padding(bottom = 2.dp),
                state = listState,
                reverseLayout = true,
            ) {
                // Items that are still null, such as placeholders, draw nothing for their slot.
                items(pagingItems.itemCount) { index ->
                    pagingItems[index]?.let { PostLayout(post = it, postsState = state, modifier = Modifier) }
                }
            }
        }
    }

    // Reruns whenever either flag changes. The boolean from newPostActions tells the state whether
    // the banner should show.
    LaunchedEffect(isNewestPostMine.value, newPostReceived.value) {
        val showBanner = newPostActions(
            listState = listState,
            isNewestPostMine = isNewestPostMine.value,
            newPostReceived = newPostReceived.value
        )
        state.newPostHandled(showBanner)
    }

    val deepLinkPostId = state.deepLinkPostId
    val deepLinkPostUuid = deepLinkPostId?.let { Uuid(it) }
    // Keyed on the Uuid wrapper, so the search reruns only when the deep-linked id changes.
    LaunchedEffect(deepLinkPostUuid) {
        // Give the paging list a moment to load before looking for the deep-linked post.
        if (pagingItems.itemCount == 0) delay(2000L)
        // The post is looked up once in the current snapshot. If it is not found, for example
        // because it is not loaded yet, the list does not scroll.
        deepLinkPostId?.let { postId ->
            val index = pagingItems.itemSnapshotList.items.indexOfFirst { it.post.id.uuid == postId }
            if (index >= 0) listState.animateScrollToItem(index)
        }
    }

    // Every new load state, including refresh, append and prepend changes, is passed to
    // statesUpdate together with the items.
    LaunchedEffect(pagingItems.loadState) {
        state.statesUpdate(pagingItems.loadState, pagingItems)
    }
}

/**
 * Returns true when the new post banner should be shown; otherwise, for a new post,
 * scrolls the list back to the top once scrolling has settled.
 */
private suspend fun newPostActions(
    listState: LazyListState,
    isNewestPostMine: Boolean,
    newPostReceived: Boolean,
): Boolean {
    // Without a newly received post, there is neither a banner nor a scroll.
    if (!newPostReceived) {
        return false
    }
    Logger.v { "new post? scroll index ${listState.firstVisibleItemIndex}, offset ${listState.firstVisibleItemScrollOffset}" }
    // For someone else's post when the first visible index is above 1, the banner is requested and
    // the list is left alone. Example: index 3 returns true. Index 0 or 1, or the user's own post,
    // falls through to the auto-scroll.
    if (!isNewestPostMine && listState.firstVisibleItemIndex > 1) {
        return true
    }
    // When the user is already scrolling, nothing is done and no banner is requested.
    if (listState.isScrollInProgress) {
        return false
    }
    // Six checks, 200 ms apart, cover about 1.2 s. At each check, if scrolling is idle and the
    // list is not exactly at index 0 with offset 0, it animates back to item 0. This handles the
    // list shifting again while new items arrive.
    repeat(6) {
        delay(200)
        if (!listState.isScrollInProgress &&
            (listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0)
        ) {
            Logger.v { "new post: scroll index ${listState.firstVisibleItemIndex}, offset ${listState.firstVisibleItemScrollOffset}" }
            listState.animateScrollToItem(0)
        }
    }
    return false
}

/**
 * Entry point for the feed route. It creates the feed state with a reported-content callback that
 * opens ReportedContentRoute for this circle, then places the app bar and panel in the main
 * scaffold.
 */
@Composable
fun CircleFeedScreen(
    args: CircleFeedRoute,
    model: CircleFeedViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current
    val state = rememberCircleFeedState(
        args = args,
        viewModel = model,
        onReportedContentClick = { navigator?.navigateSafely(ReportedContentRoute(args.circleId)) },
    )
    MainAppScaffold(
        topBar = {
            CircleFeedAppBar(
                state = state,
                onBack = { navigator?.popBackStack() },
                onMembersClick = { navigator?.navigateSafely(MemberListRoute(Uuid(state.circleId))) },
            )
        },
        content = { CircleFeedPanel(state, Modifier.padding(it)) }
    )
}

/**
 * Tab row for CircleFeedTab. The selected index is the enum ordinal and the tabs are emitted in
 * entries order, so the ordinal must match a tab's position; reordering the enum changes both
 * together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CircleFeedTabs(
    tab: CircleFeedTab,
    modifier: Modifier = Modifier,
    onTabSelected: (CircleFeedTab) -> Unit,
) {

    Surface(
        shadowElevation = 2.dp,
    ) {
        PrimaryTabRow(
            selectedTabIndex = tab.ordinal,
            containerColor = MaterialTheme.colorScheme.surface,
            tabs = {
                CircleFeedTab.entries.forEach { entry ->
                    Tab(
                        selected = entry == tab,
                        onClick = { onTabSelected(entry) },
                        selectedContentColor = MaterialTheme.colorScheme.primary,
                        unselectedContentColor = MaterialTheme.colorScheme.onBackground,
                    ) {
                        Text(text = stringResource(entry.titleId), modifier = Modifier.padding(12.dp))
                    }
                }
            })
    }

}

/**
 * Full-width banner that announces new posts. A tap scrolls the list to item 0, and the banner
 * calls hideBanner on its own after a delay.
 */
@Composable
fun NewPostBanner(
    listState: LazyListState?,
    hideBanner: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the 8000 ms timer starts once each time the banner enters composition and
    // restarts if it is removed and shown again.
    LaunchedEffect(Unit) {
        delay(8000)
        hideBanner()
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.primary,
        shadowElevation = 4.dp,
    ) {
        Box(
            modifier = Modifier
                .clickable {
                    scope.launch {
                        // With a null list state, the tap has no effect.
                        listState?.animateScrollToItem(0)
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.circle_feed_notice_new_conversations),
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.onPrimary,
                style = TextStyle.Default.copy(
                    fontWeight = FontWeight.Bold,
                )
            )
        }
    }
}

/**
 * Full-width error-coloured banner. clickable is applied before the padding, so the padded area is
 * also tappable and calls onNotificationBannerClicked.
 */
@Composable
private fun NotificationsBanner(state: CircleFeedState) {
    Text(
        text = stringResource(R.string.circles_notification_banner),
        modifier = Modifier
            .clickable(onClick = state.onNotificationBannerClicked)
            .background(MaterialTheme.colorScheme.errorContainer, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 13.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onErrorContainer,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Message field with photo and send buttons. It draws nothing in view-only mode, using the same
 * parent-view and deep-link check as the header.
 */
@Composable
fun PostInput(state: CircleFeedState) {
    val isParentView = state.isParentViewFlow.collectAsStateWithLifecycle()
    val isParentViewFromDeepLink = state.isParentViewFromDeepLinkFlow.collectAsStateWithLifecycle()
    if (isParentView.value || isParentViewFromDeepLink.value == true) {
        return
    }
    val postInputState = state.postInputState
    val message = postInputState.messageFlow.collectAsStateWithLifecycle()
    val canPost = postInputState.canPostFlow.collectAsStateWithLifecycle()
    val photoFile = postInputState.model.photoFileFlow.collectAsStateWithLifecycle()
    val hasAttachedPhoto = postInputState.hasAttachedPhotoFlow.collectAsStateWithLifecycle()

    val keyboard = LocalSoftwareKeyboardController.current
    // Local flag that controls whether the photo prompt is shown; it is reset by the prompt's
    // onDismiss.
    val showPhotoPrompt = remember { mutableStateOf(false) }

    HorizontalLine()
    TextField(
        value = message.value,
        onValueChange = state.postInputState.onMessageUpdate,
        modifier = Modifier
            .fillMaxWidth(),
        placeholder = {
            Text(text = stringResource(R.string.circle_feed_post_hint))
        },
        leadingIcon = {
            if (photoFile.value != null && hasAttachedPhoto.value) {
                IconButton(
                    onClick = { postInputState.model.photoDelete() },
                ) {
                    Image(rememberAsyncImagePainter(photoFile.value), contentDescription = "", modifier = Modifier.size(60.dp))
                    Icon(Icons.Outlined.Close, contentDescription = stringResource(R.string.action_cancel), tint = MaterialTheme.colorScheme.outline)
                }
            } else {
                MenuIconButton(
                    imageVector = Icons.Outlined.PhotoCamera,
                    contentDescriptionId = R.string.photo_add_dialog_title,
                    onClick = { showPhotoPrompt.value = true }
                )
            }
        },
        trailingIcon = {
            val icon = if (canPost.value) Icons.AutoMirrored.Filled.Send else Icons.AutoMirrored.Outlined.Send
            val tint = if (canPost.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
            IconButton(
                onClick = {
                    keyboard?.hide()
                    postInputState.onPostAdd()
                },
            ) {
                Icon(icon, contentDescription = null, tint = tint)
            }
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences
        ),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            disabledContainerColor = MaterialTheme.colorScheme.surface,
        )
    )
    // The prompt stays open until onDismiss sets the flag back to false.
    if (showPhotoPrompt.value) {
        PhotoPrompts(
            state = postInputState,
            false,
            onDismiss = { showPhotoPrompt.value = false }
        )
    }
}

/**
 * Circular avatar at the given size, 35dp by default. A null or blank renditions string shows the
 * missing-profile drawable directly. Otherwise Coil loads the renditions with a circle crop,
 * showing the same drawable while loading and on error.
 */
@Composable
fun ProfileRenditions(
    profileRenditions: String?,
    modifier: Modifier = Modifier,
    size: Dp = 35.dp,
) {
    if (!profileRenditions.isNullOrBlank()) {
        val context = LocalContext.current
        val imageRequest = ImageRequest.Builder(context)
            .data(ImageRenditions(profileRenditions))
            .transformations(CircleCropTransformation())
            .placeholder(R.drawable.profile_missing)
            .error(R.drawable.profile_missing)
            .build()
        Image(
            painter = rememberAsyncImagePainter(imageRequest),
            contentDescription = "",
            modifier = modifier.size(size)
        )
    } else {
        Image(
            painter = rememberAsyncImagePainter(R.drawable.profile_missing),
            contentDescription = "",
            modifier = modifier.size(size)
        )
    }
}

/**
 * Admin banner for reported posts. A tap either opens the single reported post or calls
 * onReportedContentClick, which in CircleFeedScreen opens the reported content list.
 */
@Composable
fun ReportedBanner(state: CircleFeedState) {
    val reportedPosts = state.reportedPostsFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val size = calculateWindowSize()
    Text(
        text = stringResource(R.string.circles_need_review),
        modifier = Modifier
            .clickable {
                // One reported post opens on its own on phones; otherwise the reported content list opens.
                if (reportedPosts.value.size == 1 && size == WindowSize.Small) {
                    // Example: exactly one reported post on a phone opens PostDetailRoute with
                    // this circle's id and that post's id. Two posts, or any tablet, take the
                    // branch below.
                    navigator?.navigateSafely(PostDetailRoute(Uuid(state.circleId), Uuid(reportedPosts.value.first().id)))
                } else {
                    state.onReportedContentClick()
                }
            }
            .background(MaterialTheme.colorScheme.tertiaryContainer, shape = RectangleShape)
            .padding(horizontal = 16.dp, vertical = 13.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        textAlign = TextAlign.Center
    )
}

/**
 * Shows the selected child's avatar and a named banner. It draws nothing when there is no selected
 * child, no profile, or no given preferred name.
 */
@Composable
private fun SelectedChildBanner(state: CircleFeedState) {
    val selectedChild = state.selectedChildFlow.collectAsStateWithLifecycle()
    val profile = selectedChild.value?.profile ?: return
    val givenPreferredName = profile.givenPreferredName

    if (givenPreferredName == null) {
        return
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // 32dp avatar, clipped to a circle in addition to the circle crop inside
        // ProfileRenditions.
        ProfileRenditions(
            profileRenditions = profile.renditions,
            modifier = Modifier.clip(CircleShape),
            size = 32.dp
        )
        Text(
            text = stringResource(R.string.circle_feed_child_circle_banner, givenPreferredName),
            modifier = Modifier.padding(start = 8.dp),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Drawn by the header in place of the notification and reported banners whenever view-only mode is
 * on. It is a full-width, primary-coloured, elevated surface with empty content.
 */
@Composable
private fun ViewOnlyBanner() {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.primary,
        shadowElevation = 4.dp,
        content = {
        }
    )
}
