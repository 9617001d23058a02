/*
 * Renders the ProfilePhotoScreen overload that takes a ready state, fixed when the lambda is
 * built.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable

internal class ProfilePhotoScreenStateLambda(private val state: ProfilePhotoState) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ProfilePhotoScreen(state = state)
    }
}
