/*
 * Supplies destination content that turns the back stack entry into a CircleHomeRoute for
 * CircleHomeScreen.
 */
package org.valnoria.gliv.ux.circle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeRoute
import org.valnoria.gliv.ux.circle.home.CircleHomeScreen

internal val CircleHomeDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<CircleHomeRoute>()
    CircleHomeScreen(route)
}
