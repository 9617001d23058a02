/*
 * Private composable that shows the favorites section for the given home state.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable

/**
 * Favorites render from state only.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverFavoritesSlot(state: DiscoverHomeState) {
    DiscoverFavorites(state = state)
}
