package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import org.valnoria.gliv.model.data.Uuid

internal suspend fun FlowCollector<Any?>.emitJoinedCircles(
    uuid: Uuid?,
    model: CircleListViewModel,
) {
    // Emits again whenever any of the five sources changes; nothing is emitted until each has
    // produced a value.
    val flow = combine(
        model.joinedCirclesFlow,
        model.unreadCountFlow,
        model.searchTextFlow,
        model.reportedFlow,
        model.noticePrefsFlow,
        filteredJoinedTransform(model),
    ).flowOn(model.defaultDispatcher)

    emitAll(flow)
}
