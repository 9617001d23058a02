package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

class SettingsHomeScreenComposable(
    private val model: SettingsHomeViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Renders the screen from the view model.
        SettingsHomeScreen(model)
    }
}
