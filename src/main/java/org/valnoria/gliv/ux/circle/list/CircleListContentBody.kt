/*
 * Wraps the circle items composable as a plain composable lambda, keeping its modifier and state.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal data class CircleListContentBody(
  private val modifier: Modifier,
  private val state: CircleListState,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    CircleItems(modifier, state)
  }
}
