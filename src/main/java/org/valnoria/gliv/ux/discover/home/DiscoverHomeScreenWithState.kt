/*
 * Draws DiscoverHomeScreen from a ready-made state object instead of a view model.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable

@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverHomeScreenWithState(state: DiscoverHomeState) {
    DiscoverHomeScreen(state = state)
}
