/*
 * Maps a flow of collections to their sizes by wrapping each collector in a JoinedCountCollector
 * on every collect.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinedCountFlow(private val upstream: Flow<Collection<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(JoinedCountCollector(collector))
    }
}
