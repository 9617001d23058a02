package org.valnoria.gliv.ux.discover.home

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Bundles the discover home screen's flows and callbacks so the UI holds one object;
 * emptyStateFlow and isDefaultFiltersFlow are mutable, so whoever holds this state can write them
 * directly.
 */
data class DiscoverHomeState(
    val announcementFlow: StateFlow<*>,
    val emptyStateFlow: MutableStateFlow<*>,
    val isDefaultFiltersFlow: MutableStateFlow<*>,
    val isOnlineFlow: StateFlow<*>,
    val isRefreshingFlow: StateFlow<*>,
    val pagerFlow: SharedFlow<*>,
    val scrollPositionFlow: StateFlow<*>,
    val selectedTabFlow: StateFlow<*>,
    val onAnnouncementClick: () -> Unit,
    val onAnnouncementClose: () -> Unit,
    val onContentClick: (Any) -> Unit,
    val onRefreshCards: () -> Unit,
    val onRefreshIfNeeded: () -> Unit,
    val onScroll: (Int) -> Unit,
    val onSelectTab: (Int) -> Unit,
)
