/*
 * Composable lambda that renders CircleItemOptions for one item together with its two option
 * callbacks.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

internal class CircleListPanelItemOptionsContent(
    private val item: CircleItem,
    private val onFirstOption: CircleListStateRememberCircleListState6,
    private val onSecondOption: CircleListStateRememberCircleListState7,
    private val modifier: Modifier.Companion,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The modifier is typed as Modifier.Companion, so only the empty Modifier can reach
    // CircleItemOptions from here, with no padding or size attached.
    CircleItemOptions(item, onFirstOption, onSecondOption, modifier)
  }
}
