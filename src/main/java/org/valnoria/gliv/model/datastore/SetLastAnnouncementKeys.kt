/*
 * Writes the dismissed announcement id and its time into a MutablePreferences edit, storing both
 * as strings.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.LAST_ANNOUNCEMENT_ID
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.LAST_ANNOUNCEMENT_TIME
import org.valnoria.gliv.model.repository.update.AnnouncementKeys

class SetLastAnnouncementKeys(
    private val keys: AnnouncementKeys
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Both values go through toString, so code that reads these keys gets text and must parse
        // the id and time back itself.
        preferences[LAST_ANNOUNCEMENT_ID] = keys.dismissedId.toString()
        preferences[LAST_ANNOUNCEMENT_TIME] = keys.time.toString()
    }
}
