package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo

internal suspend fun FlowCollector<Any?>.emitUnitLeader(
    uuid: Uuid?,
    circleApi: CircleRepo,
) {
    // The uuid is ignored; the repository flow is forwarded as is.
    emitAll(circleApi.isUnitLeaderFlow())
}
