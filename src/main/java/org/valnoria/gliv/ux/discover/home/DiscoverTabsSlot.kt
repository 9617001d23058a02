/*
 * Passes the screen state and modifier straight to DiscoverTabs, so the tabs take everything they
 * need from that state.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverTabsSlot(
    state: DiscoverHomeState,
    modifier: Modifier,
) {
    DiscoverTabs(
        state = state,
        modifier = modifier,
    )
}
