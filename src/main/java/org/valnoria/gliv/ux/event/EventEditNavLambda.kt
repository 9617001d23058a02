/*
 * Navigation content for the event edit destination, which hands EventEditScreen its decoded
 * route.
 */
package org.valnoria.gliv.ux.event

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.event.edit.EventEditScreen

/**
 * toRoute infers its target type from the args parameter of EventEditScreen.
 */
internal val EventEditNavLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    EventEditScreen(
        args = entry.toRoute()
    )
}
