/*
 * Wraps AppSection, called here with a SettingsHomeState, in a stable composable function object
 * so the section can be handed around as a slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberHomeAppSectionContent(state: SettingsHomeState): HomeAppSectionContent {
    // Keyed on state, so the wrapper is reused until a different state is passed and is rebuilt
    // only then.
    return remember(state, ) {
        HomeAppSectionContentImpl(
            state = state,
        )
    }
}

@Stable
fun interface HomeAppSectionContent : @Composable () -> Unit
private class HomeAppSectionContentImpl(
    private val state: SettingsHomeState,
) : HomeAppSectionContent {
    @Composable
    override fun invoke() {
        AppSection(
            state = state,
        )
    }
}
