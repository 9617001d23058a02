/*
 * Adapts an untyped source flow into a Flow of key/value pair lists, decoding each source value
 * with a new PairListCollector per collect.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairListFlow(private val source: Flow<*>) : Flow<List<Pair<String, String>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>>) {
        source.collect(PairListCollector(collector))
    }
}
