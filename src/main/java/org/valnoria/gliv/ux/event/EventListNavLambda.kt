/*
 * Navigation content for the event list destination, which passes EventListScreen its decoded
 * route.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.event.upcoming.EventListScreen

/**
 * toRoute turns the back stack entry's arguments into the type of the args parameter.
 */
internal val EventListNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventListScreen(
        args = entry.toRoute()
    )
}
