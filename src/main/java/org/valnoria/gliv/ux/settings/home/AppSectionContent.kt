/*
 * Wraps AppSection for a given SettingsAppState in a stable composable function object, so callers
 * can pass the section around as a content slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberAppSectionContent(state: SettingsAppState): AppSectionContent {
    // Keyed on state alone, so the same wrapper comes back on every recomposition until a
    // different state is passed in.
    return remember(state, ) {
        AppSectionContentImpl(
            state = state,
        )
    }
}

@Stable
fun interface AppSectionContent : @Composable () -> Unit
private class AppSectionContentImpl(
    private val state: SettingsAppState,
) : AppSectionContent {
    @Composable
    override fun invoke() {
        AppSection(
            state = state,
        )
    }
}
