/*
 * Navigation content for the event link destination, which gives EventLinkScreen its route object.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.event.link.EventLinkScreen

/**
 * The route is passed by position, so toRoute's target type is fixed by the first parameter of
 * EventLinkScreen.
 */
internal val EventLinkNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventLinkScreen(
        entry.toRoute()
    )
}
