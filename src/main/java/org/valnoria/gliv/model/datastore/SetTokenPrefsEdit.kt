/*
 * Writes a session token together with its next-refresh time in milliseconds into preferences when
 * invoked.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.NEXT_SESSION_REFRESH
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.USER_TOKEN

class SetTokenPrefsEdit(
    private val token: String,
    private val timeStampMillis: Long,
) {
    /**
     * Matches the shape of a preferences edit block, so one edit call writes both keys together.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[NEXT_SESSION_REFRESH] = timeStampMillis
        preferences[USER_TOKEN] = token
    }
}
