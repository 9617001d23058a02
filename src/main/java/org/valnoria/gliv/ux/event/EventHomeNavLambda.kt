/*
 * Navigation content for the event home destination, which passes EventHomeScreen its decoded
 * route.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.event.home.EventHomeScreen

/**
 * The route is passed by position, so toRoute takes its type from the screen's first parameter.
 */
internal val EventHomeNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventHomeScreen(
        entry.toRoute(),
    )
}
