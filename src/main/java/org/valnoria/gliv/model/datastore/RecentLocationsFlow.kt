/*
 * Wraps an untyped source flow so that each collection decodes its values through a
 * RecentLocationsCollector, which also reads older locations from the given data source.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.ux.event.location.RecentLocation

class RecentLocationsFlow(
    private val source: Flow<*>,
    private val dataSource: DevicePreferenceDataSource,
) : Flow<List<RecentLocation>> {
    override suspend fun collect(collector: FlowCollector<List<RecentLocation>>) {
        source.collect(RecentLocationsCollector(collector, dataSource))
    }
}
