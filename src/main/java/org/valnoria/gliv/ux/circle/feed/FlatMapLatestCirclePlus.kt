/*
 * Forwards the non-null combined circle values for one user into the collector, suspending until
 * that source flow ends or is cancelled.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.model.data.Uuid

class FlatMapLatestCirclePlus(
    private val viewModel: CircleFeedViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, userId: Uuid) {
        collector.emitAll(
            viewModel.circleApi.circlePlusFlow(viewModel.circleId, userId)
                .filterNotNull()
                .onEach { if (it.user.whoModifiedId != userId) delay(2000) }
        )
    }
}
