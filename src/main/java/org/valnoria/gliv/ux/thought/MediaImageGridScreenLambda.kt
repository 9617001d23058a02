/*
 * Shows the media image grid screen as a navigation destination, shaped like a navigation-compose
 * content lambda with an animated-content receiver.
 */
package org.valnoria.gliv.ux.thought

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridScreen

@Composable
internal fun AnimatedContentScope.MediaImageGridScreenLambda(
    entry: NavBackStackEntry,
) {
    MediaImageGridScreen()
}
