/*
 * Saves the instant given at construction as the time an announcement was last viewed, once
 * invoked.
 */
package org.valnoria.gliv.model.repository

import kotlinx.datetime.Instant

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource

public class SetLastAnnouncementViewedAction(
    private val repo: DevicePrefsRepo,
    private val timestamp: Instant,
) {

    public suspend operator fun invoke() {
        // Stored as the Instant's ISO-8601 text.
        repo.devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.LAST_ANNOUNCEMENT_VIEWED, timestamp.toString())
    }
}
