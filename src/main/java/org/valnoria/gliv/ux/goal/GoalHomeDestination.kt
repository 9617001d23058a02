/*
 * Shows GoalHomeScreen for a navigation entry; neither the animation scope nor any arguments on
 * the entry are read.
 */
package org.valnoria.gliv.ux.goal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.goal.home.GoalHomeScreen

val GoalHomeDestination: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, _ ->
    GoalHomeScreen()
}
