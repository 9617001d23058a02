/*
 * Supplies destination content that turns the back stack entry into a CircleShareRoute and passes
 * it to CircleShareScreen.
 */
package org.valnoria.gliv.ux.circle

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.circle.share.CircleShareRoute
import org.valnoria.gliv.ux.circle.share.CircleShareScreen

internal val CircleShareDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val route = entry.toRoute<CircleShareRoute>()
    CircleShareScreen(route)
}
