/*
 * Splits each upstream comma-separated string into pieces, builds a Uuid from each piece and emits
 * them as a set, so repeated values appear once.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid

class UuidSetCollector<T>(
    private val downstream: FlowCollector<Set<Uuid>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            (value as String).split(",")
                .map {
                    getUuid(it)
                    Uuid(it)
                }
                .toSet()
        )
    }
}
