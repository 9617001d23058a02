/*
 * Renders a chip's label as plain text in the given colour, with default wrapping and no line
 * limit.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class FilterChipLabel(
    private val name: String,
    private val textColor: Color,
) {
    @Composable
    operator fun invoke() = Text(
        text = name,
        color = textColor,
    )
}
