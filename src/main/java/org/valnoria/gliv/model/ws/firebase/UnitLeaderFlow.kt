/*
 * Turns each list of circle summaries into one leader flag by collecting upstream through a
 * UnitLeaderCollector that wraps the caller's collector.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleSummary

class UnitLeaderFlow(private val upstream: Flow<List<CircleSummary>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UnitLeaderCollector(collector))
    }
}
