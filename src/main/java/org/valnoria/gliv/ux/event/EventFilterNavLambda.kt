/*
 * Navigation content for the event filter destination, rendering EventFilterScreen.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.event.filter.EventFilterScreen

/**
 * The entry goes unused because the filter screen takes no route arguments.
 */
internal val EventFilterNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventFilterScreen()
}
