/*
 * Builds the Compose-side state holder for a circle feed or thread screen. It collects paging data
 * and route args from CircleFeedViewModel, then bundles the view model's flows and actions into
 * PostsState, PostInputState and CircleFeedState, so the UI reads flows and calls lambdas instead
 * of reaching into the view model. The view model owns all shared state: the final remembered
 * block writes the args, selected child and feed tab into its mutable flows, and it can restart
 * the view model's setArgs job. While the screen is composed, a disposable effect also records
 * which feed is on screen in circleApi.feedInView.
 */
package org.valnoria.gliv.ux.circle.feed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.photo.rememberPhotoState
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.lazyListState
import org.valnoria.gliv.ux.circle.CircleDrawerState
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.home.CirclesDetail
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.list.ChildItem
import org.valnoria.gliv.ux.circle.list.CircleFeedTab
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import org.valnoria.gliv.ux.circle.rememberCircleDrawerState
import org.valnoria.gliv.ux.circle.report.ReportReasons
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.liv.R

/**
 * Immutable bundle handed to the feed UI; the flow fields are the view model's own flows passed
 * through, so collectors see live values, and the lambdas forward user actions back to the view
 * model.
 */
data class CircleFeedState(
    val list: CirclesList,
    val hasRedirectedState: MutableState<Boolean>,
    val accessEmptyStateFlow: StateFlow<EmptyState>,
    val circleId: String,
    val threadId: String?,
    val subtitleFlow: StateFlow<String>,
    val titleFlow: StateFlow<String>,
    val isParentViewFlow: StateFlow<Boolean>,
    val isParentViewFromDeepLinkFlow: StateFlow<Boolean?>,
    val circleMembershipFlow: StateFlow<String>,
    val isCircleAdminFlow: StateFlow<Boolean>,
    val threadOriginFlow: StateFlow<PostPlus?>,
    val reportedPostsFlow: StateFlow<List<ReportedPost>>,
    val selectedChildFlow: StateFlow<ChildItem?>,
    val selectedFeedTabFlow: StateFlow<CircleFeedTab>,
    val showCircleFeedTabFlow: StateFlow<Boolean>,
    val showReportContentSheetFlow: StateFlow<Boolean>,
    val showNewPostBannerFlow: StateFlow<CircleFeedViewModel.NewPostBannerState>,
    val showNotificationBannerFlow: StateFlow<Boolean>,

    val checkNotificationStatus: () -> Unit,
    val onDispose: () -> Unit,
    val onReportPost: (ReportReasons) -> Unit,
    val onBottomSheetCollapse: () -> Unit,
    val onNotificationBannerClicked: () -> Unit,
    val onReportedContentClick: () -> Unit,
    val onSelectCircleFeedTab: (CircleFeedTab) -> Unit,
    val newPostBannerHide: () -> Unit,

    val drawerState: CircleDrawerState,
    val postsState: PostsState,
    val postInputState: PostInputState,
)

@Composable
fun rememberCircleFeedState(
    args: CircleFeedRoute,
    viewModel: CircleFeedViewModel,
    drawerState: CircleDrawerState = rememberCircleDrawerState(viewModel.analytics),
    partialVisibilityImageUrl: Uuid? = null,
    setArgs: Boolean? = null,
    selectedItem: ChildItem? = null,
    onReportedContentClick: () -> Unit,
): CircleFeedState {
    // Saveable flag that starts false and survives configuration changes; it is exposed to the UI
    // as hasRedirectedState.
    val isAtTop = rememberSaveable { mutableStateOf(false) }
    // Reading through `by` makes this composable recompose when the args change, which passes the
    // new circle id to lazyListState.
    val argsFlow by viewModel.argsFlow.collectAsStateWithLifecycle()

    val posts = viewModel.pagingDataFlow.collectAsLazyPagingItems()
    val lazyListState = posts.lazyListState(argsFlow.circleId)
    val isParentViewFlow = viewModel.isParentViewFlow
    val isCircleAdminFlow = viewModel.isCircleAdminFlow
    // Rebuilt only when the view model, list state or paging items change;
    // partialVisibilityImageUrl is not a key, so a later change to it is not picked up until one
    // of the keys changes.
    val postsState = remember(viewModel, lazyListState, posts) {
        PostsState(
            deepLinkPostId = partialVisibilityImageUrl?.uuid,
            isParentViewFlow = isParentViewFlow,
            listState = lazyListState,
            emptyState = viewModel.emptyState,
            pagingItems = posts,
            newPostReceivedFlow = viewModel.newPostReceivedFlow,
            newPostHandled = viewModel::newPostHandled,
            isNewestPostMineFlow = viewModel.isNewestPostMineFlow,
            isRootFeedFlow = viewModel.isRootFeedFlow,
            isCircleAdminFlow = isCircleAdminFlow,
            linkPreviewFlow = viewModel::linkPreviewFlow,
            isOwner = viewModel::isOwner,
            hasReportedThreadPosts = { postPlus ->
                when {
                    // The admin check reads .value at call time rather than when PostsState was
                    // built. Non-admins always get false without scanning; for admins the result
                    // is true only when some reported entry has a non-null threadId equal to this
                    // post's id.
                    viewModel.isCircleAdminFlow.value -> {
                        viewModel.reportedPosts.any { reportedContent ->
                            reportedContent.threadId != null && reportedContent.threadId == postPlus.post.id.uuid
                        }
                    }

                    else -> false
                }
            },
            onCopyText = { context, postPlus ->
                postPlus.post.text?.also {
                    // Runs only when the post has text; a post with null text leaves the clipboard
                    // untouched.
                    val clipData = ClipData.newPlainText(context.getString(R.string.post_copy_text_label), it)
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(clipData)
                }
            },
            onIgnoreClick = { postPlus ->
                viewModel.onIgnoreClick(postPlus)
            },
            onImageClick = { postPlus ->
                postPlus.post.renditions?.also {
                    // Opens the image viewer only when renditions exist; with null renditions the
                    // tap does nothing.
                    viewModel.navigate(MediaImageViewRoute(viewModel.navHelper, it))
                }
            },
            onMissingRenditions = viewModel::onMissingRenditions,
            onReferenceClick = { postPlus ->
                val post = postPlus.post
                when (post.shareType) {
                    // Image shares go straight to the viewer and post no analytics event; every
                    // other share type, including a null one, takes the branch below.
                    ShareType.IMAGE -> {
                        post.renditions?.also {
                            viewModel.navigate(MediaImageViewRoute(viewModel.navHelper, it))
                        }
                    }

                    else -> {
                        // A null shareType is logged as an empty string. Navigation happens only
                        // if referenceView returns a route, so a null result leaves the user in
                        // place.
                        viewModel.analytics.postEvent("Circle Sidebar Item Tapped", mapOf("type" to (post.shareType?.toString() ?: "")))
                        viewModel.navHelper.referenceView(post, viewModel.isParentViewFlow.value)?.also {
                            viewModel.navigate(it)
                        }
                    }
                }
            },
            onPostClick = { postPlus ->
                viewModel.focusPost = postPlus
                val post = postPlus.post
                viewModel.navigate(PostDetailRoute(circleId = post.circleId, postId = post.id))
            },
            onReplyClick = { postPlus ->
                viewModel.focusPost = postPlus
                val crntArgs = viewModel.argsFlow.value
                val threadId = postPlus.post.id
                if (threadId == null) {
                    // Both routes reuse list, circle and user from argsFlow.value as read at tap
                    // time, and focusPost is set before navigating. A post with a null id sends
                    // the user to the circle's home feed; a post with id P opens this circle's
                    // feed with threadId = P.
                    viewModel.navigate(
                        CircleHomeRoute(
                            circlesDetail = CirclesDetail.Feed,
                            circlesList = crntArgs.list,
                            circleId = crntArgs.circleId,
                            userId = crntArgs.userId,
                        )
                    )
                } else {
                    // Navigate to the thread
                    viewModel.navigate(
                        CircleFeedRoute(
                            circleId = crntArgs.circleId,
                            list = crntArgs.list,
                            threadId = threadId,
                            userId = crntArgs.userId,
                        )
                    )
                }
            },
            onReportClick = viewModel::onReportClick,
            onPostRemove = viewModel::onPostRemove,
            onPostShare = viewModel::onPostShare,
            postChanged = viewModel::postChanged,
            statesUpdate = viewModel::statesUpdate,
        )
    }

    // Remembered per view model and handed to PostInputState, which wires the photo attachment
    // into post input.
    val photoState = rememberPhotoState(viewModel)
    // Keyed only on the view model, so it outlives changes to args within the same view model.
    val postInputState = remember(viewModel) {
        PostInputState(
            showPostMessageFlow = viewModel.showPostMessageFlow,
            messageFlow = viewModel.messageFlow,
            canPostFlow = viewModel.canPostFlow,
            hasAttachedPhotoFlow = viewModel.hasAttachedPhotoFlow,
            onMessageUpdate = viewModel::onMessageUpdate,
            onPostAdd = viewModel::onPostAdd,
            state = photoState,
        )
    }

    NavigationHandler(viewModel)

    // The feed on screen, whose pushed posts are not notified: set each time it shows (a reopened
    // circle reuses the view model), cleared as it leaves unless a thread opened on top took its place.
    DisposableEffect(viewModel, args) {
        // A thread screen uses its thread id and a top-level feed uses its circle id. For example,
        // if circle C shows and then thread T opens on top, feedInView becomes T; C's later
        // disposal sees T rather than C and leaves it alone.
        val feedId = (args.threadId ?: args.circleId).uuid
        viewModel.circleApi.feedInView = feedId
        onDispose { if (viewModel.circleApi.feedInView == feedId) viewModel.circleApi.feedInView = null }
    }

    // Runs on first composition and again only when one of these keys changes. The writes to
    // view-model flows below are therefore side effects of key changes, not of every
    // recomposition.
    return remember(args, viewModel, drawerState, setArgs, selectedItem) {
        viewModel._argsFlow.value = args
        viewModel._selectedChildFlow.value = selectedItem
        // The Family list always starts on the Youth tab; for other lists the view model's current
        // tab is kept.
        if (args.list == CirclesList.Family) {
            viewModel._selectedFeedTabFlow.value = CircleFeedTab.Youth
        }

        // setArgs runs only when the caller passes true and an account user id exists; a null or
        // false setArgs, or no user, takes the else branch instead.
        val userId = viewModel.userManager.getAccountUserId()
        if (setArgs == true && userId != null) {
            // Cancelling the earlier job first means only the most recent setArgs call keeps
            // running when the keys change quickly.
            viewModel.job?.cancel()
            viewModel.job = viewModel.viewModelScope.launch {
                viewModel.setArgs(userId, args)
            }
        } else {
            // With no setArgs run, the deep-link parent-view flag is reset to null.
            viewModel._isParentViewFromDeepLinkFlow.value = null
        }

        // Ids are unwrapped to their uuid strings here. onBottomSheetCollapse only sets the report
        // sheet flow to false, and newPostBannerHide sets the banner state to SHOWN.
        // onSelectCircleFeedTab logs the tab's analytic event before switching tabs.
        CircleFeedState(
            list = args.list,
            hasRedirectedState = isAtTop,
            accessEmptyStateFlow = viewModel.accessEmptyStateFlow,
            circleId = args.circleId.uuid,
            threadId = args.threadId?.uuid,
            subtitleFlow = viewModel.subtitleFlow,
            titleFlow = viewModel.titleFlow,
            isParentViewFlow = isParentViewFlow,
            isParentViewFromDeepLinkFlow = viewModel.isParentViewFromDeepLinkFlow,
            circleMembershipFlow = viewModel.circleMembershipFlow,
            isCircleAdminFlow = isCircleAdminFlow,
            threadOriginFlow = viewModel.threadOriginFlow,
            reportedPostsFlow = viewModel.reportedPostsFlow,
            selectedChildFlow = viewModel.selectedChildFlow,
            selectedFeedTabFlow = viewModel.selectedFeedTabFlow,
            showCircleFeedTabFlow = viewModel.showCircleFeedTabsFlow,
            showReportContentSheetFlow = viewModel.showReportContentSheetFlow,
            showNewPostBannerFlow = viewModel.showNewPostBannerFlow,
            showNotificationBannerFlow = viewModel.showNotificationBannerFlow,
            checkNotificationStatus = {
                viewModel.notificationRequestHelper.checkNotificationStatus()
            },
            onNotificationBannerClicked = viewModel::onNotificationBannerClicked,
            onReportPost = viewModel::onReportPost,
            onBottomSheetCollapse = {
                viewModel._showReportContentSheetFlow.value = false
            },
            onDispose = viewModel::onDispose,
            onReportedContentClick = onReportedContentClick,
            onSelectCircleFeedTab = { tab ->
                viewModel.analytics.postEvent(tab.analyticEvent)
                viewModel._selectedFeedTabFlow.value = tab
            },
            newPostBannerHide = {
                viewModel._showNewPostBannerFlow.value = CircleFeedViewModel.NewPostBannerState.SHOWN
            },
            drawerState = drawerState,
            postsState = postsState,
            postInputState = postInputState,
        )
    }
}
