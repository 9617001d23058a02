/*
 * Emits the size of each collection it receives, so an empty collection emits zero.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector

class JoinedCountCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Collection<*>> {
    override suspend fun emit(value: Collection<*>) {
        downstream.emit(value.size)
    }
}
