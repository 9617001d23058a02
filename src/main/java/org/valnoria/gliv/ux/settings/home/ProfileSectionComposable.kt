/*
 * Stores a profile state so a composable slot can draw ProfileSection from it.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

class ProfileSectionComposable(
    private val state: SettingsProfileState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProfileSection(state = state)
    }
}
