/*
 * A cold flow that tells, for each user id from the source, whether it is the account user. Each
 * collect subscribes through a MapUserCollector.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

class MapUser(
    private val flow: Flow<Uuid>,
    private val viewModel: CircleFeedViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(MapUserCollector(collector, viewModel))
    }
}
