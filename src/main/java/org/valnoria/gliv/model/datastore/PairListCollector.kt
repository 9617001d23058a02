/*
 * Parses a delimited string into key/value pairs: entries split on one arrow, key and value on the
 * other, both trimmed.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector

class PairListCollector<T>(
    private val downstream: FlowCollector<List<Pair<String, String>>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            (value as String).split("⟶")
                .mapNotNull { kvs ->
                    val kv = kvs.split("⟵")
                    // Drops entries with no second part or whose value is the text null, and
                    // ignores parts after the second; e.g. "a⟵1⟶b⟵null⟶c" gives [(a, 1)].
                    return@mapNotNull if (kv.size >= 2 && kv[1].trim() != "null") Pair(kv[0].trim(), kv[1].trim())
                    else null
                }
        )
    }
}
