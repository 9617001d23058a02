/*
 * Packages the photo state and five app bar callbacks into a composable lambda that renders AppBar
 * with them.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable

internal class AppBarLambda(
    private val state: ProfilePhotoState,
    private val onBack: () -> Unit,
    private val onHelp: () -> Unit,
    private val onSave: () -> Unit,
    private val onAction: () -> Unit,
    private val onMore: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The arguments are passed by position, so their order must match AppBar's parameters.
        AppBar(
            state,
            onBack,
            onHelp,
            onSave,
            onAction,
            onMore,
        )
    }
}
