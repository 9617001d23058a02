package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

/**
 * Adapts an untyped source so each emitted String arrives as an Instant.
 */
class InstantFlow(private val source: Flow<*>) : Flow<Instant> {
    override suspend fun collect(collector: FlowCollector<Instant>) {
        source.collect(InstantCollector(collector))
    }
}
