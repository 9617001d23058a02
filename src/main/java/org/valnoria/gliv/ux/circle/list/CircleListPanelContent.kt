/*
 * Composable lambda that renders CircleListPanel for the captured state and modifier, and passes
 * onSelect through so that a chosen CircleItem reaches the caller.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

internal class CircleListPanelContent(
    private val state: CircleListState,
    private val modifier: Modifier,
    private val onSelect: (CircleItem) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    CircleListPanel(state, modifier, onSelect)
  }
}
