/*
 * Presents an untyped source flow as a Flow of Uuid sets; every collect starts the source again
 * with its own UuidSetCollector.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

class UuidSetFlow(private val source: Flow<*>) : Flow<Set<Uuid>> {
    override suspend fun collect(collector: FlowCollector<Set<Uuid>>) {
        source.collect(UuidSetCollector(collector))
    }
}
