/*
 * Turns each upstream value, which must be an ISO-8601 string, into an Instant; a non-string value
 * or badly formed text throws.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class InstantCollector<T>(
    private val downstream: FlowCollector<Instant>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Instant.parse(value as String))
    }
}
