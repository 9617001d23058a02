/*
 * Wraps InternalSection for a SettingsHomeState in a stable composable function object, so the
 * section can be handed to layouts as a slot.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

@Suppress("unused")
@Composable
fun rememberInternalSectionContent(state: SettingsHomeState): InternalSectionContent {
    // Keyed on state, so the wrapper is reused until a different state is passed and is rebuilt
    // only then.
    return remember(state, ) {
        InternalSectionContentImpl(
            state = state,
        )
    }
}

@Stable
fun interface InternalSectionContent : @Composable () -> Unit
private class InternalSectionContentImpl(
    private val state: SettingsHomeState,
) : InternalSectionContent {
    @Composable
    override fun invoke() {
        InternalSection(
            state = state,
        )
    }
}
