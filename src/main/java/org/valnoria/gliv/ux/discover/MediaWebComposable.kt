/*
 * Destination content for a navigation graph: it decodes the back-stack entry's arguments into a
 * MediaWebRoute and passes it to WebScreen, so this destination needs that route type.
 */
package org.valnoria.gliv.ux.discover

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import org.valnoria.gliv.ux.media.web.MediaWebRoute
import org.valnoria.gliv.ux.media.web.WebScreen

val MediaWebComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    WebScreen(navBackStackEntry.toRoute<MediaWebRoute>())
}
