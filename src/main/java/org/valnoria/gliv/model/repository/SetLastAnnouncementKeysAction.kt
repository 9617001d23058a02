/*
 * Records the announcement keys passed at construction as the last seen set, writing them only
 * when invoked.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.repository.update.AnnouncementKeys

public class SetLastAnnouncementKeysAction(
    private val repo: DevicePrefsRepo,
    private val announcementKeys: AnnouncementKeys,
) {

    public suspend operator fun invoke() {
        repo.devicePreferenceDataSource.setLastAnnouncementKeys(announcementKeys)
    }
}
