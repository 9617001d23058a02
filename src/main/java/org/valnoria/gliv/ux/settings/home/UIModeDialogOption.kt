package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

import org.valnoria.gliv.model.data.UIMode

class UIModeDialogOption(
    private val mode: UIMode,
    private val selectedMode: UIMode,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Bits 17 equal 16 means inputs unchanged; only then may the composer skip redrawing.
        if ((changed and 17) != 16 || !composer.skipping) {
            Text(
                text = mode.text,
                fontWeight = when (mode) {
                    // The selected mode is drawn bold, the others medium.
                    selectedMode -> FontWeight.Bold
                    else -> FontWeight.Medium
                },
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
