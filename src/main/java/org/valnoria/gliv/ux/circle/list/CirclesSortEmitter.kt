package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.CircleRepo

internal suspend fun FlowCollector<Any?>.emitCirclesSort(
    uuid: Uuid?,
    circleApi: CircleRepo,
) {
    // The uuid is ignored; every sort value from the repository is passed through.
    emitAll(circleApi.circlesSortFlow())
}
