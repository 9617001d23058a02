package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid

/**
 * Each call collects until the joined-circles flow completes, so with a live flow it suspends for
 * the whole subscription.
 */
class CirclesJoinedTransform(
    private val circleApi: CircleApi,
) {

    // Without an id (or a flow for it) a single empty list is emitted.
    suspend fun FlowCollector<Any?>.transform(userId: Uuid?) {
        (
                userId?.let { circleApi.circlesJoinedFlow(it) }
                    ?: flowOf(emptyList())
                )
            .collect(this)
    }
}
