/*
 * Decodes each upstream JSON string into a list of RecentLocation and emits it together with the
 * locations from the data source's older store.
 */
package org.valnoria.gliv.model.datastore

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import org.valnoria.gliv.ux.event.location.RecentLocation

class RecentLocationsCollector<T>(
    private val downstream: FlowCollector<List<RecentLocation>>,
    private val dataSource: DevicePreferenceDataSource,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val json = value as String

        // Locations stored in the older format are appended after the current ones
        val oldRecent =
            dataSource.oldLocationsFlow
                .first()
                .map { RecentLocation(it.first, it.second, null, null) }

        val current = try {
            Json.decodeFromString<List<RecentLocation>>(json)
        } catch (e: Exception) {
            Logger.e("recent locations", e)
            emptyList()
        }

        downstream.emit(current + oldRecent)
    }
}
