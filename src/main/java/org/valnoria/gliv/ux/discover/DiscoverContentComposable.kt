/*
 * Destination content for a navigation graph: it decodes the back-stack entry's arguments into a
 * DiscoverContentRoute with toRoute and hands that route to DiscoverContentScreen, so the
 * destination must be registered under that route type.
 */
package org.valnoria.gliv.ux.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.discover.content.DiscoverContentScreen

val DiscoverContentComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    DiscoverContentScreen(navBackStackEntry.toRoute<DiscoverContentRoute>())
}
