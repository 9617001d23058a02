package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SettingsContentWithPadding(
    private val state: SettingsHomeState,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Mark the padding as changed or unchanged unless the caller already did
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // Skips only when the padding is unchanged and the composer allows skipping.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(padding)
            // Zero passes no change info, so the content checks its own inputs.
            SettingsContent(state, modifier, composer, 0)
        }
    }
}
