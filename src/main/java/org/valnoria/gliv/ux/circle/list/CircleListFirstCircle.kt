/*
 * Calls the handler with the first circle, and does nothing when it is null.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem

private suspend inline fun CircleListFirstCircle(firstCircle: CircleItem?, onFirstCircle: (CircleItem) -> Unit) {
  firstCircle?.also {
    onFirstCircle(it)
  }
}
