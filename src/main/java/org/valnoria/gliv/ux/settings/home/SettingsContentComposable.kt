package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SettingsContentComposable(
    private val state: SettingsHomeState,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws the settings content with the caller's modifier.
        SettingsContent(state, modifier, composer = composer, changed = updateChangedFlags(1))
    }
}
