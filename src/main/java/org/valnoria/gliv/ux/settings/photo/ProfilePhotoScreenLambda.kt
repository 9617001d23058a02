/*
 * Binds a route and view model into a composable lambda that renders the ProfilePhotoScreen
 * overload taking args and model.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable

internal class ProfilePhotoScreenLambda(
    private val route: ProfilePhotoRoute,
    private val model: ProfilePhotoViewModel,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ProfilePhotoScreen(
            args = route,
            model = model,
        )
    }
}
