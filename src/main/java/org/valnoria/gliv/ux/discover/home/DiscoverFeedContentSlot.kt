package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable

/**
 * showAll is passed to the feed unchanged.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverFeedContentSlot(
    state: DiscoverHomeState,
    showAll: Boolean,
) {
    DiscoverFeedContent(
        state = state,
        showAnnouncement = showAll,
    )
}
