package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo

internal suspend fun FlowCollector<Any?>.emitReportedCircles(
    uuid: Uuid?,
    circleApi: CircleRepo,
) {
    // With no uuid or a null inner value, a single empty list is emitted and the repository is
    // never asked.
    val flow = if (uuid?.uuid == null) {
        flowOf(listOf<Any?>())
    } else {
        circleApi.reportedFlow()
    }
    emitAll(flow)
}
