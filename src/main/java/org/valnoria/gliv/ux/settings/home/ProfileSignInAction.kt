/*
 * Stable sign-in callback built from a SettingsProfileState. It saves the proxy id state, if there
 * is one, before running the sign-in callback.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable

@Suppress("unused")
@Composable
@ReadOnlyComposable
fun rememberProfileSignInAction(state: SettingsProfileState): ProfileSignIn {
    return ProfileSignInAction(
        state = state,
    )
}

@Stable
fun interface ProfileSignIn : () -> Unit
private class ProfileSignInAction(
    private val state: SettingsProfileState,
) : ProfileSignIn {
    override fun invoke() {
        // onSave runs first so that any pending proxy ids are saved before sign-in begins. If
        // either part is null, only that step is skipped.
        state.proxyIdsState?.onSave()
        state.onSignIn?.invoke()
    }
}
