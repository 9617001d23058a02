/*
 * Supplies destination content that turns the back stack entry into a CircleFeedRoute for
 * CircleFeedScreen.
 */
package org.valnoria.gliv.ux.circle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedRoute
import org.valnoria.gliv.ux.circle.feed.CircleFeedScreen

internal val CircleFeedDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<CircleFeedRoute>()
    CircleFeedScreen(route)
}
