/*
 * Saves an instant as the updates-viewed-time device preference through the repository's device
 * preference data source.
 */
package org.valnoria.gliv.model.repository

import kotlinx.datetime.Instant
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource

/**
 * Stored as ISO-8601 text from Instant.toString, so readers must parse it back.
 */
suspend fun DevicePrefsRepo.setUpdatesViewedTime(timestamp: Instant) =
    devicePreferenceDataSource.setValue(
        key = DevicePreferenceDataSource.Keys.UPDATES_VIEWED_TIME,
        value = timestamp.toString()
    )
