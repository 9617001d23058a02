/*
 * Bundles the navigation bar's visibility, selected tab, badge counts and navigation callbacks
 * into one value, which is handed down the Compose tree through a composition local.
 */
package org.valnoria.gliv.ux.nav

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every field has a default: the bar is hidden, DISCOVER is selected, four badges are 0, the
 * activities badge is null, and the callbacks do nothing.
 */
data class NavState(
    val showNavBarState: MutableState<Boolean> = mutableStateOf(false),
    val navItemFlow: StateFlow<NavItem> = MutableStateFlow(NavItem.DISCOVER),
    val discoverBadgeFlow: StateFlow<Int> = MutableStateFlow(0),
    val goalBadgeFlow: StateFlow<Int> = MutableStateFlow(0),
    val thoughtBadgeFlow: StateFlow<Int> = MutableStateFlow(0),
    val circlesBadgeFlow: StateFlow<Int> = MutableStateFlow(0),
    val activitiesBadgeFlow: StateFlow<Int?> = MutableStateFlow(null),
    val logScreen: (String) -> Unit = {},
    val navigateTab: (NavItem, Boolean) -> Unit = { _, _ -> },
    val navigateToFirst: suspend () -> Unit = {},
    val onAdjustNavBarItem: (NavItem) -> Unit = {},
    val setLastUrl: (String) -> Unit = {},
)

/**
 * Readers get null unless an ancestor provides a NavState.
 */
val LocalNavState: ProvidableCompositionLocal<NavState?> = staticCompositionLocalOf { null }
