package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem

// Default content type for circle list items: none.
internal data object CircleItemNullContentType : (Int, CircleItem) -> Any? {
  /**
   * Returns null for every index and item, so all rows share one content type and Compose may
   * reuse any row for any other.
   */
  override fun invoke(index: Int, item: CircleItem): Any? {
    return null
  }
}
