/*
 * Stable no-argument callback that, when invoked, asks the Navigator to open a freshly built
 * ManageAccountRoute through navigateSafely.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberNavigateToManageAccountAction(navigator: Navigator?): NavigateToManageAccount {
    return NavigateToManageAccountAction(
        navigator = navigator,
    )
}

@Stable
fun interface NavigateToManageAccount : () -> Unit
private class NavigateToManageAccountAction(
    private val navigator: Navigator?,
) : NavigateToManageAccount {
    override fun invoke() {
        // When the navigator is null, the safe call skips navigation and the action has no effect.
        navigator?.navigateSafely(ManageAccountRoute())
    }
}
