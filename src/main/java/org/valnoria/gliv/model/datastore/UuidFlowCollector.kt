/*
 * Converts each incoming string with getUuid and forwards the resulting Uuid downstream.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid

class UuidFlowCollector(
    private val downstream: FlowCollector<Uuid>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.getUuid())
    }
}
