/*
 * Destination content for a navigation graph: it ignores its back-stack entry and draws
 * DiscoverSearchScreen with no arguments.
 */
package org.valnoria.gliv.ux.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.discover.search.DiscoverSearchScreen

val DiscoverSearchComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DiscoverSearchScreen()
}
