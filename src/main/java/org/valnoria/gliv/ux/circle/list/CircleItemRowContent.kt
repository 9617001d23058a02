package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.CircleItem

/**
 * Row content for the lazy circle list; items must be the same list whose size was given as the
 * item count.
 */
internal data class CircleItemRowContent(
  private val items: kotlin.collections.List<CircleItem>,
  private val state: CircleListState,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(p1: LazyItemScope, p2: Int) {
    // Reads by index at composition time, so a list swapped without a matching count change would
    // mismatch rows.
    val item = items.get(p2)
    CircleItem(state, item)
  }
}
