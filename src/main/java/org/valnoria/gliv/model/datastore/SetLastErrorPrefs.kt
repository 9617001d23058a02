/*
 * Records the last error's timestamp in milliseconds, its message and its stack trace text into a
 * MutablePreferences edit. The three values are fixed at construction and written together by
 * invoke.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.LAST_ERROR_DETAILS
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.LAST_ERROR_MESSAGE
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.LAST_ERROR_TIME

class SetLastErrorPrefs(
    private val timeStampMillis: Long,
    private val message: String,
    private val stackTrace: String
) {

    /**
     * Overwrites the previous entries under these three keys, so only the most recently recorded
     * error is kept.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[LAST_ERROR_TIME] = timeStampMillis
        preferences[LAST_ERROR_MESSAGE] = message
        preferences[LAST_ERROR_DETAILS] = stackTrace
    }
}
