/*
 * Converts a flow of strings into Uuid values, converting each string as it is collected.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

class UuidFlow(
    private val source: Flow<String>,
) : Flow<Uuid> {
    override suspend fun collect(
        collector: FlowCollector<Uuid>
    ) {
        // Every collect call starts a new collection of source.
        source.collect(UuidFlowCollector(collector))
    }
}
