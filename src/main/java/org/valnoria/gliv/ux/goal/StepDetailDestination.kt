/*
 * Decodes a StepDetailRoute from the back stack entry's arguments and shows StepDetailScreen with
 * that route object.
 */
package org.valnoria.gliv.ux.goal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailScreen

/**
 * The screen receives only the decoded route, not the entry itself, and the animation scope goes
 * unused.
 */
val StepDetailDestination: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, entry ->
    StepDetailScreen(entry.toRoute<StepDetailRoute>())
}
