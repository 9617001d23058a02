package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable body that renders the app bar, passing the state and the five callbacks in this fixed
 * order.
 */
internal class AppBarLambda(
    private val state: ProfilePhotoState,
    private val onBack: () -> Unit,
    private val onHelp: () -> Unit,
    private val onSave: () -> Unit,
    private val onAction: () -> Unit,
    private val onMore: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Arguments are positional, so their order must match the AppBar parameter order.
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
