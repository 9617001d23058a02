/*
 * Filters circle items from four sources through the view model, recomputing from their latest
 * values whenever any source emits.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.Uuid

class FilteredCirclesFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: CirclesViewModel,
) : Flow<List<CircleItem>> {

    override suspend fun collect(collector: FlowCollector<List<CircleItem>>) {
        // Starts only after all four sources have emitted. invalidateCounts runs before every
        // filtered emission, and a null third value is passed on unchanged.
        combineTransform(*flows) { arr ->
            model.invalidateCounts()
            emit(
                model.filterJoined(
                    arr[0] as Collection<CircleItem>,
                    arr[1] as Collection<CircleItem>,
                    arr[2] as String?,
                    arr[3] as Collection<Uuid>,
                )
            )
        }.collect(collector)
    }
}
