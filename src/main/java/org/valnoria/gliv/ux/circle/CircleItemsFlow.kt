/*
 * Merges six sources into circle item lists, which the view model rebuilds from every source's
 * latest value whenever any source emits.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.Uuid

class CircleItemsFlow(
    private val flows: Array<Flow<Any?>>,
    private val model: CirclesViewModel,
) : Flow<List<CircleItem>> {

    override suspend fun collect(collector: FlowCollector<List<CircleItem>>) {
        // No list appears until every source has emitted once, and each value's position in the
        // array fixes its type, so reordering the flows breaks the casts.
        combineTransform(*flows) { arr ->
            // The profiles (third source) are passed before the second list.
            emit(
                model.createCircleItems(
                    arr[0] as List<CircleItem>,
                    arr[2] as Collection<ProfilePublic>,
                    arr[1] as List<CircleItem>,
                    arr[3] as Boolean,
                    arr[4] as List<Uuid>,
                    arr[5] as String,
                )
            )
        }.collect(collector)
    }
}
