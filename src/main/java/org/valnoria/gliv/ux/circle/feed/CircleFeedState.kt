package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.circle.CircleDrawerState
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.list.CircleFeedTab
import org.valnoria.gliv.ux.circle.report.ReportReasons

/**
 * Screen state for one circle feed, bundling read-only flows, event callbacks and child states.
 * Being a data class, equality and copy compare the flow, lambda and MutableState references
 * rather than their current values. Most flows are typed StateFlow<*>, so collectors must cast the
 * element type. threadId is nullable, so the same holder may lack a thread.
 */
data class CircleFeedState(
    val list: CirclesList,
    val hasRedirectedState: MutableState<Boolean>,
    val accessEmptyStateFlow: StateFlow<*>,
    val circleId: String,
    val threadId: String?,
    val subtitleFlow: StateFlow<*>,
    val titleFlow: StateFlow<*>,
    val isParentViewFlow: StateFlow<*>,
    val isParentViewFromDeepLinkFlow: StateFlow<*>,
    val circleMembershipFlow: StateFlow<*>,
    val isCircleAdminFlow: StateFlow<*>,
    val threadOriginFlow: StateFlow<*>,
    val reportedPostsFlow: StateFlow<*>,
    val selectedChildFlow: StateFlow<*>,
    val selectedFeedTabFlow: StateFlow<*>,
    val showCircleFeedTabFlow: StateFlow<*>,
    val showReportContentSheetFlow: StateFlow<*>,
    val showNewPostBannerFlow: StateFlow<*>,
    val showNotificationBannerFlow: StateFlow<*>,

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
