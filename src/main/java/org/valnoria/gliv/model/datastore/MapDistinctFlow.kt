/*
 * A Flow that, whenever it is collected, collects the wrapped flow through a MapDistinctCollector,
 * so subscribers receive the single value for key instead of whole Preferences snapshots.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapDistinctFlow(
    private val flow: Flow<Any?>,
    private val key: Preferences.Key<Any?>,
    private val default: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(MapDistinctCollector<Any?>(collector, key, default))
    }
}
