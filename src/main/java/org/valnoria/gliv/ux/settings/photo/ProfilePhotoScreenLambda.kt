package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable body that renders the profile photo screen for the given route and view model.
 */
internal class ProfilePhotoScreenLambda(
    private val route: ProfilePhotoRoute,
    private val model: ProfilePhotoViewModel,
) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        ProfilePhotoScreen(
            route = route,
            model = model,
        )
    }
}
