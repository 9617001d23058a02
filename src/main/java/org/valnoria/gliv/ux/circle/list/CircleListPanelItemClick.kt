/*
 * No-argument callback that binds one CircleItem and passes it to the captured onClick each time
 * it is invoked.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem

internal class CircleListPanelItemClick(
  private val onClick: (CircleItem) -> Unit,
  private val item: CircleItem
) : () -> Unit {
  override fun invoke() {
    onClick(item)
  }
}
