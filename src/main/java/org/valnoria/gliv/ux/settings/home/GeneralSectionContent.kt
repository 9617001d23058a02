/*
 * Wraps GeneralSection for a SettingsHomeState in a stable composable function object, so the
 * section can be handed to layouts as a slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberGeneralSectionContent(state: SettingsHomeState): GeneralSectionContent {
    // Keyed on state, so the wrapper is reused until a different state is passed and is rebuilt
    // only then.
    return remember(state, ) {
        GeneralSectionContentImpl(
            state = state,
        )
    }
}

@Stable
fun interface GeneralSectionContent : @Composable () -> Unit
private class GeneralSectionContentImpl(
    private val state: SettingsHomeState,
) : GeneralSectionContent {
    @Composable
    override fun invoke() {
        GeneralSection(
            state = state,
        )
    }
}
