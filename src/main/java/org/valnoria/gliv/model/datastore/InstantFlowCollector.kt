/*
 * Parses each incoming string as an Instant and forwards it downstream.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class InstantFlowCollector(
    private val downstream: FlowCollector<Instant>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Malformed text throws here and ends the collection.
        val result = Instant.parse(value)
        downstream.emit(result)
    }
}
