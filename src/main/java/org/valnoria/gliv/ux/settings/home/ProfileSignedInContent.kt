/*
 * Wraps ProfileSignedIn for a SettingsProfileState in a stable composable function object, so it
 * can be supplied as a content slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberProfileSignedInContent(state: SettingsProfileState): ProfileSignedInContent {
    // Keyed on state, so the wrapper is rebuilt only when a different state object is passed.
    return remember(state, ) {
        ProfileSignedInContentImpl(
            state = state,
        )
    }
}

@Stable
fun interface ProfileSignedInContent : @Composable () -> Unit
private class ProfileSignedInContentImpl(
    private val state: SettingsProfileState,
) : ProfileSignedInContent {
    @Composable
    override fun invoke() {
        ProfileSignedIn(
            state = state,
        )
    }
}
