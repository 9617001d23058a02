/*
 * Composable lambda that renders one circle row through CircleItem, passing along the item, the
 * modifier, the selected flag, two option callbacks and onSelect.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

internal class CircleListPanelItemContent(
    private val item: CircleItem,
    private val modifier: Modifier,
    private val selected: Boolean,
    private val onFirstOption: CircleListStateRememberCircleListState6,
    private val onSecondOption: CircleListStateRememberCircleListState7,
    private val onSelect: (CircleItem) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Arguments are positional, so swapping the two option callbacks would swap which handler
    // CircleItem receives for each option slot.
    CircleItem(item, modifier, selected, onFirstOption, onSecondOption, onSelect)
  }
}
