/*
 * Holds a home state and the Modifier companion, so a composable slot can draw SettingsHomeScreen
 * without extra modifiers.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SettingsHomeScreenModified(
    private val state: SettingsHomeState,
    private val modifier: Modifier.Companion,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingsHomeScreen(state, modifier)
    }
}
