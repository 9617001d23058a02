/*
 * Shows the thought list screen as a navigation destination, handing it the typed route read from
 * the back stack entry.
 */
package org.valnoria.gliv.ux.thought

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.thought.list.ThoughtListRoute
import org.valnoria.gliv.ux.thought.list.ThoughtListScreen

@Composable
internal fun AnimatedContentScope.ThoughtListScreenLambda(
    entry: NavBackStackEntry,
) {
    // toRoute decodes the entry's saved arguments into ThoughtListRoute, so those arguments must
    // match that route's fields.
    ThoughtListScreen(
        entry.toRoute<ThoughtListRoute>(),
    )
}
