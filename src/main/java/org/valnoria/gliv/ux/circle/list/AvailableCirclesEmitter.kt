package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import org.valnoria.gliv.model.data.Uuid

internal suspend fun FlowCollector<Any?>.emitAvailableCircles(
    uuid: Uuid?,
    model: CircleListViewModel,
) {
    // The filter reruns on every new circle list or search text change, on the default dispatcher.
    val flow =
        combine(
            model.availableCirclesFlow,
            model.searchTextFlow,
            filteredAvailableTransform(model),
        ).flowOn(model.defaultDispatcher)

    emitAll(flow)
}
