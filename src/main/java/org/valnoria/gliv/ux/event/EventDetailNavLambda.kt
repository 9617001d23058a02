/*
 * Navigation content for the event detail destination, which feeds EventDetailScreen its route.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.event.detail.EventDetailScreen

/**
 * toRoute decodes the entry's arguments into the type that the args parameter expects.
 */
internal val EventDetailNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventDetailScreen(
        args = entry.toRoute()
    )
}
