/*
 * Private composable that shows the feed content for the home state.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable

/**
 * showAnnouncement is passed to the feed unchanged.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverFeedContentSlot(
    state: DiscoverHomeState,
    showAnnouncement: Boolean,
) {
    // No modifier is accepted or passed here.
    DiscoverFeedContent(
        state = state,
        showAnnouncement = showAnnouncement,
    )
}
