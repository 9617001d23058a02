/*
 * Holds a profile state so a composable slot can draw SignoutSection with it and an empty
 * Modifier.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SignoutSectionComposable(
    private val state: SettingsProfileState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SignoutSection(state = state, modifier = Modifier)
    }
}
