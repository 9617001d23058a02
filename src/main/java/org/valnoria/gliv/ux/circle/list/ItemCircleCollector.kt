package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleItem

internal class ItemCircleCollector(
    private val collector: FlowCollector<CircleItem?>,
) : FlowCollector<List<CircleItem>> {
    /**
     * Only the first matching entry is kept; later ITEM entries and all other types are ignored.
     */
    override suspend fun emit(value: List<CircleItem>) {
        // Emits the first entry of type ITEM, or null when there is none
        collector.emit(value.firstOrNull { it.type == CircleItem.Type.ITEM })
    }
}
