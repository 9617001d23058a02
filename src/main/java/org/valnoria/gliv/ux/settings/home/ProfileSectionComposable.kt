package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ProfileSectionComposable(
    private val state: SettingsProfileState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws the profile section for the given profile state.
        ProfileSection(state = state, composer = composer, changed = updateChangedFlags(1))
    }
}
