/*
 * Adapts a stream of stored preferences into a stream of AnnouncementKeys, emitting one value for
 * each Preferences snapshot the source produces. Nothing is read until a collector subscribes, and
 * each collector drives its own collection of the source.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.update.AnnouncementKeys
import org.valnoria.gliv.util.ext.EPOCH

class AnnouncementKeysFlow(private val source: Flow<Preferences>) : Flow<AnnouncementKeys> {
    override suspend fun collect(collector: FlowCollector<AnnouncementKeys>) {
        source.collect {
            // An absent id falls back to MISSING_UUID, so the emitted keys never hold null.
            val lastAnnouncementViewed = it[DevicePreferenceDataSource.Keys.LAST_ANNOUNCEMENT_ID]?.let { Uuid(it) } ?: MISSING_UUID
            // An absent time falls back to EPOCH; a stored string that Instant.parse rejects
            // throws and ends this collection.
            val lastAnnouncementViewedTime = it[DevicePreferenceDataSource.Keys.LAST_ANNOUNCEMENT_TIME]?.let { Instant.parse(it) } ?: Instant.EPOCH
            val appUpdateKeys = AnnouncementKeys(
                dismissedId = lastAnnouncementViewed,
                time = lastAnnouncementViewedTime,
            )
            collector.emit(appUpdateKeys)
        }
    }
}
