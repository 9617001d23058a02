/*
 * Saves an instant as the what's-new published date in device preferences.
 */
package org.valnoria.gliv.model.repository

import kotlinx.datetime.Instant
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource

/**
 * Stored as ISO-8601 text via Instant.toString, so readers need Instant.parse.
 */
suspend fun DevicePrefsRepo.setWhatsNewPublishDate(timestamp: Instant) =
    devicePreferenceDataSource.setValue(
        key = DevicePreferenceDataSource.Keys.WHATS_NEW_PUBLISHED_DATE,
        value = timestamp.toString()
    )
