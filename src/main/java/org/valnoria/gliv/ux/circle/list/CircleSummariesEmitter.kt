package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo

internal suspend fun FlowCollector<Any?>.emitCircleSummaries(
    uuid: Uuid?,
    circleApi: CircleRepo,
) {
    // A missing uuid, or one whose inner value is null, yields one empty list instead of querying
    // summaries.
    val flow = if (uuid?.uuid == null) {
        flowOf(listOf<Any?>())
    } else {
        // Only circles with status AVAILABLE are requested.
        circleApi.circleSummariesFlow(MemberStatus.AVAILABLE)
    }
    emitAll(flow)
}
