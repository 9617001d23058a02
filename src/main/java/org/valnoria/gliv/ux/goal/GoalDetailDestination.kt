/*
 * Decodes a GoalDetailRoute from the back stack entry's arguments and shows GoalDetailScreen with
 * that route object.
 */
package org.valnoria.gliv.ux.goal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailScreen

/**
 * The screen receives only the decoded route, not the entry itself, and the animation scope goes
 * unused.
 */
val GoalDetailDestination: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, entry ->
    GoalDetailScreen(entry.toRoute<GoalDetailRoute>())
}
