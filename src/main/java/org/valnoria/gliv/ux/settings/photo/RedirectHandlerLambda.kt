/*
 * Binds the route and photo state into a composable lambda that renders RedirectHandler with them
 * each time it composes.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable

internal class RedirectHandlerLambda(
    private val route: ProfilePhotoRoute,
    private val state: ProfilePhotoState,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        RedirectHandler(
            route = route,
            state = state,
        )
    }
}
