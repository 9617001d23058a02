/*
 * Supplies destination content that turns the back stack entry into a PostDetailRoute for
 * PostDetailScreen.
 */
package org.valnoria.gliv.ux.circle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.circle.post.PostDetailRoute
import org.valnoria.gliv.ux.circle.post.PostDetailScreen

internal val PostDetailDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<PostDetailRoute>()
    PostDetailScreen(route)
}
