/*
 * Parses each incoming string as an Instant and forwards the result unchanged.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class StringInstantFlowCollector(
    private val downstream: FlowCollector<Instant>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(Instant.parse(value))
    }
}
