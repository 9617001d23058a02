package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.discover.filter.DiscoverFilterRoute

/**
 * Dispatches on the EmptyState ordinal, so reordering that enum changes which action runs. Other
 * values do nothing.
 */
@Suppress("ktlint:standard:function-naming")
private fun DiscoverHomeScreenLambda2(
    emptyState: EmptyState,
    navigator: Navigator?,
    state: DiscoverHomeState,
): () -> kotlin.Unit =
    {
        when (emptyState.ordinal) {
            // Ordinal 15 opens the filter screen. A null navigator makes this a no-op.
            15 -> navigator?.navigateSafely(DiscoverFilterRoute)
            16 -> state.onRefreshCards()
            else -> {}
        }
    }
