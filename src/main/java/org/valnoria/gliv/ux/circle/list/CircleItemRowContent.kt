/*
 * Supplies the row content for a lazy list by looking up the item at each index and drawing it
 * with the shared list state.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.CircleItem

internal data class CircleItemRowContent(
  private val items: kotlin.collections.List<CircleItem>,
  private val state: CircleListState,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // The index must be within the held list, or the lookup throws.
    val item = items.get(index)
    CircleItem(state, item)
  }
}
