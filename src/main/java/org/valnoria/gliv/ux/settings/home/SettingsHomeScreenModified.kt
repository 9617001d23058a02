package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SettingsHomeScreenModified(
    private val state: SettingsHomeState,
    private val modifier: Modifier.Companion,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Renders the screen from a ready state object instead of the view model.
        SettingsHomeScreen(state, modifier, composer = composer, changed = updateChangedFlags(1))
    }
}
