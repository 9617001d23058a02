package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SignoutSectionComposable(
    private val state: SettingsProfileState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The plain Modifier is passed, so the section gets no extra layout.
        SignoutSection(state = state, modifier = Modifier, composer = composer, changed = updateChangedFlags(1))
    }
}
