/*
 * Shows the thought detail screen as a navigation destination, handing it the typed route read
 * from the back stack entry.
 */
package org.valnoria.gliv.ux.thought

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailScreen

@Composable
internal fun AnimatedContentScope.ThoughtDetailScreenLambda(
    entry: NavBackStackEntry,
) {
    // toRoute decodes the entry's saved arguments into ThoughtDetailRoute, so the navigation call
    // must have supplied a matching route.
    ThoughtDetailScreen(
        entry.toRoute<ThoughtDetailRoute>(),
    )
}
