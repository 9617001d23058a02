/*
 * Wraps ProfileSignedOut for a SettingsProfileState in a stable composable function object, so it
 * can be supplied as a content slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberProfileSignedOutContent(state: SettingsProfileState): ProfileSignedOutContent {
    // Keyed on state, so the wrapper is rebuilt only when a different state object is passed.
    return remember(state, ) {
        ProfileSignedOutContentImpl(
            state = state,
        )
    }
}

@Stable
fun interface ProfileSignedOutContent : @Composable () -> Unit
private class ProfileSignedOutContentImpl(
    private val state: SettingsProfileState,
) : ProfileSignedOutContent {
    @Composable
    override fun invoke() {
        ProfileSignedOut(
            state = state,
        )
    }
}
