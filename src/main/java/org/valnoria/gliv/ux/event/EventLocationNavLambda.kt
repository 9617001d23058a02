/*
 * Navigation content for the event location destination, rendering EventLocationScreen.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.event.location.EventLocationScreen

/**
 * The entry is unused because the location screen needs no route arguments.
 */
internal val EventLocationNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventLocationScreen()
}
