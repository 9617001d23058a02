/*
 * Shows the link-goal screen as a navigation destination, handing it the typed route read from the
 * back stack entry.
 */
package org.valnoria.gliv.ux.thought

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.thought.linkgoal.LinkGoalRoute
import org.valnoria.gliv.ux.thought.linkgoal.LinkGoalScreen

@Composable
internal fun AnimatedContentScope.LinkGoalScreenLambda(
    entry: NavBackStackEntry,
) {
    // toRoute decodes the entry's saved arguments into LinkGoalRoute, so those arguments must
    // match that route's fields.
    LinkGoalScreen(
        entry.toRoute<LinkGoalRoute>(),
    )
}
