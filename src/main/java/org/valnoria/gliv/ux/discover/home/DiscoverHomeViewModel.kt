/*
 * Backs the discover home screen by bundling its flows and callbacks into one DiscoverHomeState.
 * The selected tab drives the paged card flow. Each tab's scroll position and the last selected
 * tab are kept in the current back stack entry's SavedStateHandle. That handle is attached in
 * onStart and released in onStop, and it is only readable or writable in between. Card refreshes
 * go through CardRepo, which also reports the empty state mirrored here.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.model.data.cardType
import org.valnoria.gliv.model.datastore.SessionPrefs
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.safeLaunchIn
import org.valnoria.gliv.ux.discover.announce.AnnouncementRoute
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.goal.home.GoalHomeRoute
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@HiltViewModel
class DiscoverHomeViewModel @Inject constructor(
    analytics: Analytics,
    private val cardApi: CardRepo,
    private val intents: ExternalIntents,
    private val navHelper: NavHelper,
    private val networkUtil: NetworkUtil,
    private val prefs: DevicePrefsRepo,
    private val remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
    private val sessionPrefs: SessionPrefs,
    private val updateApi: UpdateRepo,
    private val userPrefs: UserPrefsRepo,
) : BaseViewModel(analytics, "Discover Feed") {

    /**
     * Decoded from the saved state and used only as the popUpTo target when leaving for the goal
     * home.
     */
    private val discoverHomeRoute: DiscoverHomeRoute = savedStateHandle.toRoute<DiscoverHomeRoute>()
    /**
     * Mirrors the repo's empty state from init, and refreshCards resets it to NOT_EMPTY on every
     * call.
     */
    private val emptyStateFlow: MutableStateFlow<EmptyState> = MutableStateFlow(EmptyState.NOT_EMPTY)
    /**
     * True only when all five content filter prefs are on, and only updated while prefsJob runs.
     */
    private val isDefaultFiltersFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Latest values reported by onScroll; they reach the handle only through rememberScroll, on a
     * tab change or on stop.
     */
    private var firstVisibleItemIndex: Int = 0
    private var firstVisibleItemScrollOffset: Int = 0

    private val announcementFlow: StateFlow<Update?> =
        updateApi.announcementFlow(null)
            .stateInDefault(viewModelScope, null)

    /**
     * Starts as true, so the screen shows online until the first connection info arrives.
     */
    private val isOnlineFlow: StateFlow<Boolean> =
        networkUtil.connectionInfoFlow()
            .map { it.isConnected }
            .onEach { }
            .stateInDefault(viewModelScope, true)

    /**
     * Non-null only between onStart and onStop; while null, tab and scroll reads fall back to
     * defaults and writes are dropped.
     */
    private val savedStateHandleFlow: MutableStateFlow<SavedStateHandle?> = MutableStateFlow(null)

    private val lastSelectedTabFlow: StateFlow<DiscoverTab> =
        savedStateHandleFlow.map {
            // Falls back to ALL when no handle is attached or the key was never written.
            it?.get<DiscoverTab>("lastSelectedTabKey") ?: DiscoverTab.ALL
        }.stateInDefault(viewModelScope, DiscoverTab.ALL)

    /**
     * Null until the user picks a tab, so until then the restored last tab wins in
     * selectedTabFlow.
     */
    private val _selectedTabFlow = MutableStateFlow<DiscoverTab?>(null)
    private val selectedTabFlow: StateFlow<DiscoverTab> =
        combine(
            lastSelectedTabFlow,
            _selectedTabFlow
        ) { lastSelectedTab, selectedTab ->
            selectedTab ?: lastSelectedTab
        }.stateInDefault(viewModelScope, DiscoverTab.ALL)

    private val refreshingFlow: StateFlow<Boolean> =
        cardApi.refreshingFlow
            .stateInDefault(viewModelScope, false)

    /**
     * flatMapLatest drops the previous tab's pager when the tab changes, and cachedIn keeps the
     * loaded pages for the lifetime of viewModelScope.
     */
    private val cardContentFlow: Flow<PagingData<Content>> =
        selectedTabFlow.flatMapLatest { tab ->
            cardApi.cardPagerFlow(tab.cardType).flatMapLatest { pager -> pager.flow }
        }.cachedIn(viewModelScope)

    /**
     * Keys come from the tab's string form, so for tab ALL this reads "ALLIndex" and "ALLOffset".
     * Missing keys give 0 to 0, and the pair is recomputed when either the tab or the handle
     * changes.
     */
    private val scrollIndexOffsetFlow: StateFlow<Pair<Int, Int>> =
        combine(
            selectedTabFlow,
            savedStateHandleFlow
        ) { selectedTab, savedStateHandle ->
            val index = savedStateHandle?.get<Int>("${selectedTab}Index") ?: 0
            val offset = savedStateHandle?.get<Int>("${selectedTab}Offset") ?: 0
            Pair(index, offset)
        }.stateInDefault(viewModelScope, 0 to 0)

    /**
     * A manual refresh always forces a reload with no delay, unlike the delayed retry in
     * refreshIfNeeded.
     */
    val uiState = DiscoverHomeState(
        announcementFlow = announcementFlow,
        emptyStateFlow = emptyStateFlow,
        isDefaultFiltersFlow = isDefaultFiltersFlow,
        isOnlineFlow = isOnlineFlow,
        isRefreshingFlow = refreshingFlow,
        pagerFlow = cardContentFlow,
        scrollPositionFlow = scrollIndexOffsetFlow,
        selectedTabFlow = selectedTabFlow,
        onAnnouncementClick = ::onAnnouncementClick,
        onAnnouncementClose = ::onAnnouncementClose,
        onContentClick = ::onContentClick,
        onRefreshCards = { refreshCards(force = true, delayMsecs = 0L) },
        onRefreshIfNeeded = ::refreshIfNeeded,
        onScroll = ::onScroll,
        onSelectTab = ::onSelectTab,
    )

    init {
        viewModelScope.launch {
            // The fetch is started without awaiting it, and its result is not used in this class.
            remoteConfig.asap.fetchAndActivateAsync()
        }

        cardApi.discoverEmptyStateFlow.onEach { emptyState ->
            emptyStateFlow.value = emptyState
        }.safeLaunchIn(viewModelScope)
    }

    /**
     * The view time is saved before navigating. The reference title uses the update's title, else
     * the first message's title, else empty.
     */
    fun onAnnouncementClick(update: Update) {
        analytics.postEvent(
            "Discover Content Viewed",
            mapOf(
                "Title" to update.title.preferEmpty(),
                "type" to update.type.toString(),
            )
        )
        prefs.setLastAnnouncementViewed(Clock.System.now())
        navigate(
            AnnouncementRoute(
                pageId = update.id.uuid,
                reference = ItemReference(
                    itemId = update.id.uuid,
                    type = ItemReference.Type.ANNOUNCEMENT,
                    title = update.title ?: update.messages.firstOrNull()?.title.preferEmpty(),
                    renditions = update.messages.firstOrNull()?.renditions
                ),
                navHelper = navHelper,
            ),
            false,
        )
    }

    /**
     * Does nothing when there is no current announcement.
     */
    fun onAnnouncementClose() = viewModelScope.launch {
        val update = announcementFlow.value ?: return@launch
        updateApi.announcementDismiss(update)
    }

    private fun onContentClick(content: Content) {
        // The card type's background drawable picks the action: the goal background opens goal
        // home and removes discover from the back stack, 0 opens the in-app content screen when a
        // reference exists, and anything else opens the URL externally.
        when (content.cardType.background) {
            R.drawable.bkgd_goal -> {
                navigate(GoalHomeRoute()) {
                    popUpTo(discoverHomeRoute) { inclusive = true }
                }
            }

            0 -> {
                content.asReference?.let { contentRef ->
                    navigate(DiscoverContentRoute(navHelper, contentRef), false)
                }
            }

            else -> {
                content.url?.let { url ->
                    analytics.postEvent(
                        "Discover Content Viewed",
                        mapOf(
                            "Title" to content.title,
                            "type" to content.type.preferEmpty(),
                        )
                    )
                    // Each URL_FORMAT match gets a "p" inserted before its second group. For
                    // example, "p12-345" becomes "p12-p345". Analytics is posted only when a URL
                    // exists.
                    intents.openUri(url.replace(URL_FORMAT) {
                        "${it.groupValues[1]}p${it.groupValues[2]}"
                    }.toUri())
                }
            }
        }
    }

    private fun refreshCards(
        force: Boolean,
        delayMsecs: Long,
    ) = viewModelScope.launch {
        // Cleared before the delay so the error state leaves the screen at once, even during the
        // 5000 ms wait.
        emptyStateFlow.value = EmptyState.NOT_EMPTY
        delay(delayMsecs)
        cardApi.refresh(force)
    }

    fun refreshIfNeeded(apply: Boolean) {
        // Any other empty state, or apply being false, leaves the cards as they are.
        if (apply) {
            // Back online: a network failure retries forced after a delay, a timeout refreshes right away
            when (emptyStateFlow.value) {
                EmptyState.DISCOVER_NETWORK -> refreshCards(force = true, delayMsecs = 5000L)
                EmptyState.DISCOVER_TIMEOUT -> refreshCards(force = false, delayMsecs = 0L)
                else -> Unit
            }
        }
    }

    private fun onScroll(index: Int, offset: Int) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = offset
    }

    private fun onSelectTab(tab: DiscoverTab) {
        // Must run before the tab changes, because rememberScroll writes under the keys of the tab
        // currently in selectedTabFlow.
        rememberScroll()

        // Changing the tab also makes scrollIndexOffsetFlow emit the new tab's saved position and
        // switches the pager.
        _selectedTabFlow.value = tab
        analytics.postEvent("Discover Feed Tab Filter", mapOf("Tab" to tab.analytic))
    }

    /**
     * Has no effect when no handle is attached, that is, before onStart or after onStop.
     */
    fun rememberScroll() {
        savedStateHandleFlow.value?.let {
            it["${selectedTabFlow.value}Index"] = firstVisibleItemIndex
            it["${selectedTabFlow.value}Offset"] = firstVisibleItemScrollOffset
        }
    }

    private var prefsJob: Job? = null

    fun onStart(navigator: Navigator?) {
        // A null navigator or back stack entry leaves the handle null, so tab and scroll state are
        // neither restored nor saved.
        savedStateHandleFlow.value = navigator?.navController?.currentBackStackEntry?.savedStateHandle
        // Cancelling the previous collector keeps repeated onStart calls from running two filter
        // collectors at once.
        prefsJob?.cancel()
        // isDefaultFiltersFlow follows the content filter prefs while the screen is started.
        prefsJob =
            combine(
                userPrefs.showAllContentFlow,
                userPrefs.showSpiritualFlow,
                userPrefs.showPhysicalFlow,
                userPrefs.showIntellectualFlow,
                userPrefs.showSocialFlow,
            ) { showAllContent, showSpiritual, showPhysical, showIntellectual, showSocial ->
                isDefaultFiltersFlow.value = showAllContent && showSpiritual && showPhysical && showIntellectual && showSocial
            }.launchIn(viewModelScope)

        // Tell the user once per session that they are offline
        if (!networkUtil.isConnected() && sessionPrefs.showConnectionNotice == true) {
            // The flag is cleared before the toast so it shows once. A null flag never shows a
            // toast, because of the == true check.
            sessionPrefs.showConnectionNotice = false
            showToast({ it.getString(R.string.no_connection) }, true)
        }
    }

    /**
     * Order matters: the scroll and tab are written before the handle is set to null, since a cleared handle
     * could no longer store them.
     */
    fun onStop() {
        rememberScroll()
        // Persist the selected tab before releasing the saved state handle
        savedStateHandleFlow.value?.set("lastSelectedTabKey", _selectedTabFlow.value)
        savedStateHandleFlow.value = null
        // Filter tracking stops here, and isDefaultFiltersFlow keeps its last value until the next
        // onStart.
        prefsJob?.cancel()
    }

    companion object {
        /**
         * First group is "p", digits and a hyphen; second group is the digits that follow.
         */
        private val URL_FORMAT = "(p\\d+-)(\\d+)".toRegex()
    }
}
