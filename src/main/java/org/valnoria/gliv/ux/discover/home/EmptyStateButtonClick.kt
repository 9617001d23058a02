package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.discover.filter.DiscoverFilterRoute

/**
 * Dispatches on the EmptyState ordinal, so reordering that enum changes which action runs. Other
 * values do nothing.
 */
@Suppress("ktlint:standard:function-naming")
internal fun EmptyStateButtonClick(
    emptyState: EmptyState,
    navigator: Navigator?,
    state: DiscoverHomeState,
): () -> kotlin.Unit =
    {
        when (emptyState) {
            // The feed-preferences button opens the filter screen. A null navigator makes this a no-op.
            EmptyState.DISCOVER_FEED -> navigator?.navigateSafely(DiscoverFilterRoute)
            EmptyState.DISCOVER_NO_CONTENT -> state.onRefreshCards()
            else -> {}
        }
    }
