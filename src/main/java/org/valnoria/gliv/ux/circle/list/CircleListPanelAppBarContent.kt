/*
 * Composable lambda that captures the list state, the circles list and a click handler, and
 * renders CircleListAppBar with them each time it is invoked.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import org.valnoria.gliv.ux.circle.home.CirclesList

internal class CircleListPanelAppBarContent(
    private val state: CircleListState,
    private val list: CirclesList,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    CircleListAppBar(state, list, onClick)
  }
}
