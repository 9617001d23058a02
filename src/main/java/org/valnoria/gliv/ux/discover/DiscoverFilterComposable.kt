/*
 * Destination content for a navigation graph: it ignores its back-stack entry and draws
 * DiscoverFilterScreen with no arguments.
 */
package org.valnoria.gliv.ux.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.discover.filter.DiscoverFilterScreen

val DiscoverFilterComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DiscoverFilterScreen()
}
