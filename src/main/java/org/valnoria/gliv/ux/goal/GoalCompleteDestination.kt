/*
 * Shows GoalCompleteScreen for a navigation entry and ignores both the animation scope and the
 * back stack entry.
 */
package org.valnoria.gliv.ux.goal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.goal.complete.GoalCompleteScreen

val GoalCompleteDestination: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
    GoalCompleteScreen()
}
