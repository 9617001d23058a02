/*
 * Callback that sets a boolean MutableState to true when invoked; CircleListPanelHideFlag sets it
 * back to false.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.MutableState

internal class CircleListPanelOpenItemOptions(
  private val state: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    state.value = true
  }
}
