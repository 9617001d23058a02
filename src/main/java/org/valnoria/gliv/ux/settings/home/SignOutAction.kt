/*
 * Stable sign-out callback that runs the state's onSignOut, if one is set.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberSignOutAction(state: SettingsProfileState): SignOut {
    return SignOutAction(
        state = state,
    )
}

@Stable
fun interface SignOut : () -> Unit
private class SignOutAction(
    private val state: SettingsProfileState,
) : SignOut {
    override fun invoke() {
        // When onSignOut is null, invoking this does nothing.
        state.onSignOut?.invoke()
    }
}
