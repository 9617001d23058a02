/*
 * Stable no-argument callback that navigates to UpdatesRoute through navigateSafely. UpdatesRoute
 * is passed as it is rather than constructed, unlike the other routes.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.update.UpdatesRoute

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberNavigateToUpdatesAction(navigator: Navigator?): NavigateToUpdates {
    return NavigateToUpdatesAction(
        navigator = navigator,
    )
}

@Stable
fun interface NavigateToUpdates : () -> Unit
private class NavigateToUpdatesAction(
    private val navigator: Navigator?,
) : NavigateToUpdates {
    override fun invoke() {
        // A null navigator makes invoking this action do nothing.
        navigator?.navigateSafely(UpdatesRoute)
    }
}
