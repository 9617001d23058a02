package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable body that installs the redirect handler for the given route and state.
 */
internal class RedirectHandlerLambda(
    private val route: ProfilePhotoRoute,
    private val state: ProfilePhotoState,
) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        RedirectHandler(
            route = route,
            state = state,
        )
    }
}
