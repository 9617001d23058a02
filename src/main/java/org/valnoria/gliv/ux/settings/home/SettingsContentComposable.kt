/*
 * Captures the home state and a modifier so a composable slot can render SettingsContent with both
 * unchanged.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SettingsContentComposable(
    private val state: SettingsHomeState,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingsContent(state, modifier)
    }
}
