/*
 * Converts a flow of strings into Instant values, parsing each string as a collector receives it.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class InstantFlow(
    private val source: Flow<String>,
) : Flow<Instant> {
    override suspend fun collect(
        collector: FlowCollector<Instant>
    ) {
        // Every collect call starts a new collection of source.
        source.collect(InstantFlowCollector(collector))
    }
}
