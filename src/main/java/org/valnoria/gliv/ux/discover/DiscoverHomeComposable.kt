/*
 * Destination content for a navigation graph: it ignores its back-stack entry and draws
 * DiscoverHomeScreen without arguments.
 */
package org.valnoria.gliv.ux.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.discover.home.DiscoverHomeScreen

val DiscoverHomeComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    DiscoverHomeScreen()
}
