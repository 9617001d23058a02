/*
 * Renders the circles home screen as a list-and-detail panel layout with a top bar, admin tabs, an
 * optional drawer and a floating button, all driven by one CircleHomeState.
 * rememberCircleHomeState keeps the panel selection (open circle, which list, which detail, which
 * tab, selected user or post) in a saveable MutableState. It also refreshes the detail, feed or
 * members sub-state that matches the current selection. The AppBar, CircleTabs, CircleHomeList and
 * CircleHomeDetail composables each read that selection to choose what to draw, and their
 * callbacks write a new selection back into the same state, which recomposes every slot together.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.EmptyState
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.PanelScaffold
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.circle.admin.CircleAdminAppBar
import org.valnoria.gliv.ux.circle.admin.CircleAdministrationPanel
import org.valnoria.gliv.ux.circle.admin.CircleAdministrationViewModel
import org.valnoria.gliv.ux.circle.detail.CircleDetailAppBar
import org.valnoria.gliv.ux.circle.detail.CircleDetailPanel
import org.valnoria.gliv.ux.circle.feed.CircleFeedAppBar
import org.valnoria.gliv.ux.circle.feed.CircleFeedPanel
import org.valnoria.gliv.ux.circle.feed.CircleFeedState
import org.valnoria.gliv.ux.circle.list.CircleListAppBar
import org.valnoria.gliv.ux.circle.list.CircleListPanel
import org.valnoria.gliv.ux.circle.list.CircleTab
import org.valnoria.gliv.ux.circle.member.detail.MemberAppBar
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailViewModel
import org.valnoria.gliv.ux.circle.member.detail.MemberProfile
import org.valnoria.gliv.ux.circle.member.list.MemberListPanel
import org.valnoria.gliv.ux.circle.member.list.MembersAppBar
import org.valnoria.gliv.ux.circle.post.PostDetailAppBar
import org.valnoria.gliv.ux.circle.post.PostDetailPanel
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import org.valnoria.gliv.ux.circle.post.PostDetailViewModel
import androidx.compose.runtime.DisposableEffect
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.CircleUserData
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.ux.circle.rememberCircleDrawerState
import org.valnoria.gliv.ux.circle.detail.CircleDetailState
import org.valnoria.gliv.ux.circle.detail.CircleDetailViewModel
import org.valnoria.gliv.ux.circle.drawer.CircleFeedDrawer
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel
import org.valnoria.gliv.ux.circle.feed.rememberCircleFeedState
import org.valnoria.gliv.ux.circle.list.rememberCircleListState
import org.valnoria.gliv.ux.circle.member.list.MemberListRoute
import org.valnoria.gliv.ux.circle.member.list.MemberListState
import org.valnoria.gliv.ux.circle.member.list.MemberListViewModel
import org.valnoria.gliv.ux.nav.LocalNavState
import org.valnoria.gliv.ux.nav.NavItem

/**
 * Route entry point: it highlights the circles nav item, builds the home state from the route and
 * view model, draws the stateless overload, and attaches the view model's navigation handling.
 */
@Composable
fun CircleHomeScreen(
    args: CircleHomeRoute,
    circleHomeViewModel: CircleHomeViewModel = hiltViewModel()
) {
    val navState = LocalNavState.current
    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recompositions; navState may be null, and then nothing is adjusted.
    LaunchedEffect(Unit) {
        navState?.onAdjustNavBarItem?.invoke(NavItem.CIRCLES)
    }
    val state = rememberCircleHomeState(args, circleHomeViewModel)
    CircleHomeScreen(state)

    NavigationHandler(circleHomeViewModel)
}

/**
 * Wires the home state into PanelScaffold, deciding here whether a drawer exists, whether edge
 * gestures work and whether the navigation bar shows.
 */
@Composable
fun CircleHomeScreen(state: CircleHomeState, modifier: Modifier = Modifier) {
    val circleDrawerState = state.circleDrawerState
    val circleId = state.state.circleId
    val circleFeedState = state.circleFeedState.value as CircleFeedState?

    val uuid = circleId
    val circlesList = state.state.circlesList
    // A drawer exists only when a feed state, a circle id and a list are all present; otherwise
    // null is passed and the scaffold gets no drawer content.
    val drawerContent: (@Composable ColumnScope.() -> Unit)? = if (circleFeedState != null && uuid != null && circlesList != null) {
        {
            CircleHomeDrawer(uuid, circlesList, state, circleFeedState)
        }
    } else null

    // Gestures are always on for windows larger than Small; on Small they are on only at the top
    // list with no circle open, e.g. Small with circlesList Unit gives false.
    val gesturesEnabled = calculateWindowSize() != WindowSize.Small ||
            (state.state.circlesList == CirclesList.Top && state.state.circleId == null)

    // The navigation bar is hidden only in one case, a circle open with its Feed detail; the
    // member list or the circle detail still shows it.
    PanelScaffold(
        gesturesEnabled = gesturesEnabled,
        showNavigation = state.state.circleId == null || state.state.circlesDetail != CirclesDetail.Feed,
        analytics = state.analytics,
        drawer = drawerContent,
        state = circleDrawerState,
        topBar = { AppBar(state) },
        tabBar = { CircleTabs(state) },
        floatingActionButton = { CircleHomeMembersFabContent(state)() },
        list = { CircleHomeList(state) },
        detail = { CircleHomeDetail(state) },
        modifier = modifier,
    )
}

/**
 * Picks the top bar: on Conversations, a search bar or the list/detail bar; on NeedsAttention, the
 * bar of the selected member, else of the selected post, else the admin bar.
 */
@Composable
fun AppBar(state: CircleHomeState) {
    val circlesList = state.state.circlesList

    // So that each CircleList instance can keep the search active value separately
    val searchActive = rememberSaveable(circlesList) { mutableStateOf(false) }
    val searchForUnitCircles = state.circleList.searchTextFlow?.collectAsStateWithLifecycle()?.value
    // True only on Small windows with a circle open, where the circle's detail covers the list, so
    // the list's search bar must not be drawn.
    val circleDetail = state.state.circleId != null && calculateWindowSize() == WindowSize.Small
    val widthSizeClass = calculateWindowSize()
    if (state.state.selectedTab == CircleTab.Conversations) {
        // Search replaces the normal bar only on the Unit list, after the user opened it through
        // the list bar's callback, and while no circle covers the list.
        if (searchActive.value && state.state.circlesList == CirclesList.Unit && !circleDetail) {
            SearchAppBar(
                searchForUnitCircles.preferEmpty(),
                { state.onSearch(it, widthSizeClass) },
                onBack = { state.onBack(widthSizeClass) },
            )
        } else {
            ListAndDetailAppBar(
                state,
                { searchActive.value = true },
            )
        }
    } else {
        // Member selection wins over post selection, matching the order used by CircleHomeDetail
        // so the bar and the panel describe the same item.
        if (state.state.userInfo != null) {
            CircleMember(isMain = true, state = state)
        } else if (state.state.selectedPost != null) {
            CirclePost(isMain = true, state = state)
        } else {
            CircleAdmin(
                true,
                selectUser = state::selectUser,
            )
        }
    }
}

/**
 * With isMain true only the administration app bar is drawn; with false the administration panel
 * gets the view model's uiState plus the optional selected user and post and both callbacks.
 */
@Composable
fun CircleAdmin(
    isMain: Boolean,
    selectUser: (UserInfo?, ReportedPost?) -> Unit,
    modifier: Modifier = Modifier,
    userInfo: UserInfo? = null,
    post: ReportedPost? = null,
    navigateToPost: (UserInfo?, ReportedPost?) -> Unit = { _, _ -> },
) {
    val viewModel = hiltViewModel<CircleAdministrationViewModel>()
    if (isMain) {
        CircleAdminAppBar()
    } else {
        CircleAdministrationPanel(viewModel.uiState, modifier, userInfo, post, navigateToPost, selectUser)
    }
}

/**
 * With no circle open this shows the list's bar; otherwise it shows the bar of the chosen detail,
 * and Detail and Feed bars draw nothing until their state holder has been filled.
 */
@Composable
fun ListAndDetailAppBar(state: CircleHomeState, openSearch: () -> Unit) {
    val widthSizeClass = calculateWindowSize()
    if (state.state.circleId == null) {
        CircleListAppBar(state.circleList, state.state.circlesList, openSearch)
    } else {
        when (state.state.circlesDetail) {
            CirclesDetail.Detail -> {
                state.circleDetailState.value?.let { detailState ->
                    CircleDetailAppBar(detailState, state.state.circlesList, openSearch, { state.onBack(widthSizeClass) })
                }
            }

            // The feed bar's second callback switches the open circle to its member list by
            // copying the panel state with circlesDetail = Members.
            CirclesDetail.Feed -> {
                (state.circleFeedState.value as CircleFeedState?)?.let { feedState ->
                    CircleFeedAppBar(feedState, { state.onBack(widthSizeClass) }, { state.setCirclePanelsState(state.state.copy(circlesDetail = CirclesDetail.Members)) })
                }
            }

            CirclesDetail.Members -> {
                // Uses onBack with no window size argument, unlike the Detail and Feed bars.
                MembersAppBar({ state.onBack() })
            }

            null -> {}
        }
    }
}

/**
 * Fills the list slot: the circles list on Conversations, or the administration panel on
 * NeedsAttention with its user and post selection routed into the home state.
 */
@Composable
fun CircleHomeList(state: CircleHomeState, modifier: Modifier = Modifier) {
    when (state.state.selectedTab) {
        CircleTab.Conversations -> {
            CircleListPanel(
                state = state.circleList,
                modifier = modifier,
                onItemClick = {
                    // Opens the first circle beside the list only while none is open.
                    if (state.state.circleId == null) {
                        // The owner flag is true only when the summary exists and its roles
                        // include OWNER; a null summary gives false.
                        state.setCirclePanelsState(state.state.showCircle(it.circleSummary, it.circleSummary?.roles?.contains(CircleRole.OWNER) == true))
                    }
                },
            )
        }

        CircleTab.NeedsAttention -> {
            CircleAdmin(
                isMain = false,
                selectUser = state::selectUser,
                modifier = modifier,
                userInfo = state.state.userInfo,
                post = state.state.selectedPost,
                navigateToPost = { user, post -> state.onSelectPost(user, post) },
            )
        }
    }
}

/**
 * Fills the detail slot from the same selection the app bar reads, falling back to the list or an
 * empty placeholder when nothing is selected.
 */
@Composable
fun CircleHomeDetail(state: CircleHomeState, modifier: Modifier = Modifier) {
    val widthSizeClass = calculateWindowSize()
    if (state.state.selectedTab == CircleTab.Conversations) {
        val circleId = state.state.circleId
        if (circleId == null) {
            // On Small windows the detail slot also shows the circles list, passing no
            // onItemClick; larger windows show a general empty state beside the list.
            if (widthSizeClass == WindowSize.Small) {
                CircleListPanel(
                    state = state.circleList,
                    modifier = modifier,
                )
            } else {
                EmptyState(EmptyState.GENERAL_DETAIL_ON_PANEL, modifier = modifier)
            }
        } else {
            when (state.state.circlesDetail) {
                CirclesDetail.Detail -> {
                    // The elvis return leaves this composable, drawing no detail until
                    // rememberCircleHomeState has filled the holder for the open circle.
                    CircleDetailPanel(state.circleDetailState.value ?: return)
                }

                CirclesDetail.Feed -> {
                    CircleFeedPanel(state.circleFeedState.value as CircleFeedState? ?: return, modifier)
                }

                CirclesDetail.Members -> {
                    MemberListPanel(state.circleMembersState.value ?: return)
                }

                null -> {}
            }
        }
    } else {
        // Member, then post, then the admin panel on Small or the administration empty state on
        // larger windows.
        if (state.state.userInfo != null) {
            CircleMember(isMain = false, state = state, modifier = modifier)
        } else if (state.state.selectedPost != null) {
            CirclePost(isMain = false, state = state, modifier = modifier)
        } else {
            if (widthSizeClass == WindowSize.Small) {
                CircleAdmin(
                    false,
                    selectUser = state::selectUser,
                    modifier = modifier,
                )
            } else {
                EmptyState(EmptyState.CIRCLE_ADMINISTRATION, modifier = modifier)
            }
        }
    }
}

/**
 * Shows a member's app bar or profile for the selected user, using the first circle in that user's
 * summaries; if the user or that circle id is missing, nothing is drawn.
 */
@Composable
fun CircleMember(isMain: Boolean, state: CircleHomeState, modifier: Modifier = Modifier) {
    val circleId = state.state.userInfo?.circleSummaries?.firstOrNull()?.id
    val userId = state.state.userInfo?.userId?.let { Uuid(it) }
    if (circleId != null && userId != null) {
        val memberDetailViewModel = hiltViewModel<MemberDetailViewModel>()
        // Keyed on both ids and the model, so selecting another user or circle builds a fresh
        // uiState instead of reusing the old one.
        val memberDetailState = remember(circleId, userId, memberDetailViewModel) {
            memberDetailViewModel.uiState(MemberDetailRoute(circleId, userId))
        }
        if (isMain) {
            // A back action is passed only on Small windows; other sizes give the bar null.
            val onBack: (() -> Unit)? = if (calculateWindowSize() == WindowSize.Small) {
                { state.onBack() }
            } else null
            MemberAppBar(memberDetailState, onBack)
        } else {
            MemberProfile(memberDetailState, modifier)
        }
    }
}

/**
 * Same shape as CircleMember for a selected post: both the circle id and the post id are wrapped
 * in Uuid, and nothing is drawn unless both exist.
 */
@Composable
fun CirclePost(isMain: Boolean, state: CircleHomeState, modifier: Modifier = Modifier) {
    val circleId = state.state.selectedPost?.circleId?.let { Uuid(it) }
    val postId = state.state.selectedPost?.id?.let { Uuid(it) }
    if (circleId != null && postId != null) {
        val postDetailViewModel = hiltViewModel<PostDetailViewModel>()
        // Rebuilt only when the model or either id changes; only the panel branch uses this state,
        // and the app bar gets just the back action.
        val postDetailState = remember(postDetailViewModel, circleId, postId) {
            postDetailViewModel.uiState(PostDetailRoute(circleId, postId))
        }
        if (isMain) {
            val onBack: (() -> Unit)? = if (calculateWindowSize() == WindowSize.Small) {
                { state.onBack() }
            } else null
            PostDetailAppBar(onBack)
        } else {
            PostDetailPanel(postDetailState, modifier)
        }
    }
}

/**
 * Tabs exist only for circle admins; for them, on Small windows, the row hides whenever a detail
 * or sub-list covers the list.
 */
@Composable
fun CircleTabs(state: CircleHomeState, modifier: Modifier = Modifier) {
    val isCircleAdmin = state.isCircleAdminFlow.collectAsStateWithLifecycle().value
    if (isCircleAdmin) {
        val selectedTab = state.state.selectedTab
        val widthSizeClass = calculateWindowSize()
        // On small screens the tabs are hidden while a detail is shown
        val needsToHideTabs = when {
            widthSizeClass != WindowSize.Small -> false
            selectedTab == CircleTab.Conversations
                && (state.state.circleId != null || state.state.circlesList != CirclesList.Top) -> {
                true
            }
            selectedTab == CircleTab.NeedsAttention
                && (state.state.userInfo != null || state.state.selectedPost != null) -> {
                true
            }
            else -> false
        }
        if (!needsToHideTabs) {
            val updatedCount = state.updatedCountFlow.collectAsStateWithLifecycle().value
            val administrationCount by state.administrationCountFlow.collectAsStateWithLifecycle()
            // Reports the shown tab whenever it changes, and again each time the row re-enters
            // composition after being hidden.
            LaunchedEffect(selectedTab) {
                state.onTabShown(selectedTab)
            }
            CircleTabs(
                selectedTab = selectedTab,
                updatedCount = updatedCount,
                administrationCount = administrationCount,
                onSelectTab = state.onSelectTab,
            )
        }
    }
}

/**
 * Stateless tab row: each CircleTab entry becomes a tab labelled with its enum name and badged
 * with its count.
 */
@Composable
fun CircleTabs(
    selectedTab: CircleTab,
    updatedCount: Int?,
    administrationCount: Int?,
    modifier: Modifier = Modifier,
    onSelectTab: (CircleTab) -> Unit,
) {
    Surface(shadowElevation = 2.dp) {
        // The selected index is the enum ordinal, which lines up with the tabs because they are
        // emitted in CircleTab.entries order.
        TabRow(selectedTabIndex = selectedTab.ordinal) {
            CircleTab.entries.forEach { tab ->
                val count = when (tab) {
                    CircleTab.Conversations -> updatedCount
                    CircleTab.NeedsAttention -> administrationCount
                }
                Tab(
                    selected = tab == selectedTab,
                    onClick = { onSelectTab(tab) },
                    text = {
                        BadgedBox(badge = { if (count != null && count > 0) Badge { Text(count.toString()) } }) {
                            Text(tab.name)
                        }
                    },
                )
            }
        }
    }
}

/**
 * Builds the circles home state: the panel selection (from the route, kept across recreation), the drawer, the
 * shown circles list and the states of the open circle's detail, feed or members.
 */
@Composable
fun rememberCircleHomeState(args: CircleHomeRoute, viewModel: CircleHomeViewModel): CircleHomeState {
    // A missing list falls back to Top, and admin routes open on NeedsAttention.
    val panelState = rememberSaveable(args) {
        // Keyed on the route, so a different route resets the selection; for the same route the
        // value survives configuration changes and process recreation.
        mutableStateOf(
            CirclePanelsState(
                circleId = args.circleId,
                circlesDetail = args.circlesDetail,
                circlesList = args.circlesList ?: CirclesList.Top,
                selectedTab = if (args.showCirclesAdmin) CircleTab.NeedsAttention else CircleTab.Conversations,
                userId = args.userId,
            )
        )
    }
    val panels = panelState.value
    val windowSize = calculateWindowSize()
    val circleDrawerState = rememberCircleDrawerState(viewModel.analytics)

    // The list state's callbacks write straight into panelState; the two special item types switch
    // the shown list and clear the open circle, and every other item opens its circle.
    val circleListState = rememberCircleListState(
        circlesList = panels.circlesList,
        selectedCircleId = panels.circleId,
        onItemClick = { item ->
            panelState.value = when (item.type) {
                CircleItem.Type.UNIT_CIRCLES_ITEM -> panelState.value.showList(null, CirclesList.Unit)
                CircleItem.Type.CHILDREN_CIRCLES_ITEM -> panelState.value.showList(null, CirclesList.Family)
                else -> panelState.value.showCircle(item.circleSummary, item.circleSummary?.roles?.contains(CircleRole.OWNER) == true)
            }
        },
        // Only the sub-lists go back, to the top list.
        onBack = if (panels.circlesList != CirclesList.Top) {
            { panelState.value = panelState.value.showList(null, CirclesList.Top) }
        } else null,
        onBannerClick = {
            viewModel.analytics.postEvent("Admin Banner Tapped")
            panelState.value = panelState.value.copy(circleId = null, selectedTab = CircleTab.NeedsAttention)
        },
    )

    val circleId = panels.circleId
    // These holders are remembered without keys and live as long as this composition; only the
    // holder matching circlesDetail is refreshed below, so the others keep their last value.
    val circleDetailState = remember { mutableStateOf<CircleDetailState?>(null) }
    val circleFeedState = remember { mutableStateOf<CircleFeedState?>(null) }
    val circleMembersState = remember { mutableStateOf<MemberListState?>(null) }
    // Each branch asks Hilt for its view model only while that detail is the one shown.
    if (circleId != null) {
        when (panels.circlesDetail) {
            CirclesDetail.Detail -> {
                val detailModel = hiltViewModel<CircleDetailViewModel>()
                // The flow is set inside remember so it changes only when the circle, list or
                // model changes, not on every recomposition; a missing user id becomes
                // MISSING_UUID.
                circleDetailState.value = remember(circleId, panels.circlesList, detailModel) {
                    detailModel.circleUserDataFlow.value = CircleUserData(circleId, panels.userId ?: MISSING_UUID)
                    CircleDetailState(
                        list = panels.circlesList,
                        circlePlusFlow = detailModel.circlePlusFlow,
                        codeOfConductUrl = detailModel.circleApi.codeOfConductUrl(),
                        deviceNotificationFlow = detailModel.deviceNotificationFlow,
                        onDeviceNotificationChange = { detailModel.deviceNotificationFlow.value = it },
                        onJoinClick = {
                            val circle = detailModel.circlePlusFlow.value.circle
                            detailModel.appScope.launch { detailModel.circleApi.memberJoin(circle.id, circle.name) }
                        },
                        clearPanelState = { panelState.value = panelState.value.clearCircle(windowSize) },
                    )
                }
                // The notification choice is saved once, on leaving, and only when it changed.
                DisposableEffect(detailModel) {
                    // Compares the circle's stored setting with the current flow value, so leaving
                    // without a toggle causes no write.
                    onDispose {
                        val circlePlus = detailModel.circlePlusFlow.value
                        if (circlePlus.enableDeviceNotification != detailModel.deviceNotificationFlow.value) {
                            detailModel.circleApi.circleNoticePrefSet(circlePlus.circle.id, detailModel.deviceNotificationFlow.value)
                        }
                    }
                }
            }

            CirclesDetail.Feed -> {
                val feedModel = hiltViewModel<CircleFeedViewModel>()
                // Called on every composition while the feed is shown; the shared drawer state
                // lets the feed and the scaffold's drawer act on the same drawer.
                circleFeedState.value = rememberCircleFeedState(
                    args = CircleFeedRoute(circleId, panels.circlesList, null, null, null, panels.userId),
                    viewModel = feedModel,
                    drawerState = circleDrawerState,
                    onReportedContentClick = { panelState.value = panelState.value.copy(circleId = null, selectedTab = CircleTab.NeedsAttention) },
                )
            }

            CirclesDetail.Members -> {
                val membersModel = hiltViewModel<MemberListViewModel>()
                circleMembersState.value = remember(circleId, membersModel) {
                    // After a leave, the home view model is told first and then the circle is
                    // cleared from the selection.
                    membersModel.uiState(MemberListRoute(circleId)) { viewModel.onCircleLeave(circleId); panelState.value = panelState.value.clearCircle(windowSize) }
                }
            }

            null -> {}
        }
    }

    // When leaving circle flow (another tab chosen), clear out all circle selections; a screen of
    // the flow opened on top (a thread, a post's details) keeps them for Back.
    val navState = LocalNavState.current
    DisposableEffect(viewModel) {
        // The default CirclePanelsState replaces the whole selection, so a later return opens with
        // no circle, list or tab chosen from before.
        onDispose { if (navState?.navItemFlow?.value != NavItem.CIRCLES) panelState.value = CirclePanelsState() }
    }

    // Rebuilt only when one of the keys changes; the list state is wrapped in a new MutableState
    // each time, userInfoState starts null, and the result is stored on the view model.
    return remember(panelState, circleListState, viewModel) {
        CircleHomeState(
            administrationCountFlow = viewModel.administrationCountFlow,
            analytics = viewModel.analytics,
            args = args,
            circleDetailState = circleDetailState,
            circleDrawerState = circleDrawerState,
            circleFeedState = circleFeedState,
            circleListState = mutableStateOf(circleListState),
            circleMembersState = circleMembersState,
            isCircleAdminFlow = viewModel.isCircleAdminFlow,
            panelState = panelState,
            updatedCountFlow = viewModel.updatedCountFlow,
            userInfoState = mutableStateOf(null),
            onSelectTab = { panelState.value = panelState.value.copy(selectedTab = it) },
            onTabShown = { viewModel.analytics.postScreen(if (it == CircleTab.Conversations) "Conversations Tab" else "Activity List View Tab") },
        ).also { viewModel.homeState = it }
    }
}

/** The drawer of the open circle's feed. */
@Composable
fun ColumnScope.CircleHomeDrawer(circleId: Uuid, list: CirclesList, state: CircleHomeState, feedState: CircleFeedState) {
    // Builds a feed route for this circle and list, carrying the user id from the screen args.
    CircleFeedDrawer(CircleFeedRoute(circleId, list, null, null, null, state.args.userId), feedState)
}
