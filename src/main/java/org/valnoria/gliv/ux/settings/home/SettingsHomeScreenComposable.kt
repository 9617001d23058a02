package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SettingsHomeScreenComposable(
    private val model: SettingsHomeViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Renders the screen from the view model, passing a rebuilt changed mask.
        SettingsHomeScreen(model, composer = composer, changed = updateChangedFlags(1))
    }
}
