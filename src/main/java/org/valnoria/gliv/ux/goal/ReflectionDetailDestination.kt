/*
 * Decodes a ReflectionDetailRoute from the back stack entry's arguments and shows
 * ReflectDetailScreen with that route object.
 */
package org.valnoria.gliv.ux.goal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectDetailScreen
import org.valnoria.gliv.ux.goal.reflection.detail.ReflectionDetailRoute

/**
 * toRoute builds the route from arguments stored on this entry, so the screen sees only those
 * values, not the entry itself.
 */
val ReflectionDetailDestination: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { _, entry ->
    ReflectDetailScreen(entry.toRoute<ReflectionDetailRoute>())
}
