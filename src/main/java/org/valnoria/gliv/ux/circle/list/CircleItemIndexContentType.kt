/*
 * Adapts a per-item content-type function to an index-only lambda by looking up each index's item
 * in the held list.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem

internal data class CircleItemIndexContentType(private val contentType: CircleItemNullContentType, private val items: kotlin.collections.List<CircleItem>) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    return contentType(index, items.get(index))
  }
}
