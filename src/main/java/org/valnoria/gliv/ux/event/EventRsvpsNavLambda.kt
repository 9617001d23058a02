/*
 * Navigation content for the event RSVPs destination, which gives EventRsvpsScreen its decoded
 * route.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsScreen

/**
 * toRoute reads the entry's arguments into whatever type the args parameter of EventRsvpsScreen
 * declares.
 */
internal val EventRsvpsNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventRsvpsScreen(
        args = entry.toRoute()
    )
}
