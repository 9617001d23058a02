/*
 * Captures everything FilterChip needs (label, modifier, selected flag, color and a Boolean
 * callback), so the chip can be passed around as a value and drawn by invoking it.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class FilterChipSlot(
    val label: String,
    val modifier: Modifier,
    val selected: Boolean,
    val color: Color,
    val onSelected: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = FilterChip(label, modifier, selected, color, onSelected)
}
