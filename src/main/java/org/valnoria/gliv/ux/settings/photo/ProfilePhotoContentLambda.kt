/*
 * Captures the photo state and modifier in a composable lambda that renders ProfilePhotoContent;
 * both are fixed when the lambda is built.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ProfilePhotoContentLambda(
    private val state: ProfilePhotoState,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        ProfilePhotoContent(
            state = state,
            modifier = modifier,
        )
    }
}
