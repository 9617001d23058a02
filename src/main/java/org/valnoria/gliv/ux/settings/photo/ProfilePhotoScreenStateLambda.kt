package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable body that renders the profile photo screen from an existing state.
 */
internal class ProfilePhotoScreenStateLambda(private val state: ProfilePhotoState) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        ProfilePhotoScreen(state = state)
    }
}
