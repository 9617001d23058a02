package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

import org.valnoria.gliv.model.data.BackendLane

class BackendLaneDialogOption(
    private val lane: BackendLane,
    private val selectedLane: BackendLane,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Bits 17 equal 16 means inputs unchanged; only then may the composer skip redrawing.
        if ((changed and 17) != 16 || !composer.skipping) {
            Text(
                text = lane.text,
                fontWeight = when (lane) {
                    // The currently selected lane is shown bold so it stands out among the
                    // options.
                    selectedLane -> FontWeight.Bold
                    else -> FontWeight.Medium
                },
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
