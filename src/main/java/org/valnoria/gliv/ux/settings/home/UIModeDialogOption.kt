/*
 * Draws the label of one UI mode option inside a row, in bold when it is the selected mode.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import org.valnoria.gliv.model.data.UIMode

class UIModeDialogOption(
    private val mode: UIMode,
    private val selectedMode: UIMode,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = mode.text,
            fontWeight = when (mode) {
                // The modes are matched by equality. A mode equal to selectedMode gets Bold, and
                // every other mode gets Medium.
                selectedMode -> FontWeight.Bold
                else -> FontWeight.Medium
            },
        )
    }
}
