/*
 * Calls the post API's markAllRead with the item's circle id, and does nothing when the item has
 * no circle summary.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.model.data.CircleItem

class MarkAllReadAction(private val item: CircleItem, private val model: CircleListViewModel) {
    suspend operator fun invoke() {
        item.circleSummary?.let { circle ->
            model.postApi.markAllRead(circle.id)
        }
    }
}
