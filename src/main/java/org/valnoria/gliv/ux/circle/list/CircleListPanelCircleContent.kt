/*
 * Composable lambda that captures a circle's name, which may be null, along with its modifier, its
 * selected and enabled flags and its click handler, and renders CircleCircle with them.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CircleListPanelCircleContent(
  private val name: String?,
  private val modifier: Modifier,
  private val selected: Boolean,
  private val enabled: Boolean,
  private val onClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    CircleCircle(name, modifier, selected, enabled, onClick)
  }
}
