/*
 * Derives the developer-mode flag and the HTTP log level preference from optional developer info,
 * falling back to mode off and NONE when no info is given.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.dev.library.DevInfoDto
import org.valnoria.dev.library.HttpLogLevel
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.DEVELOPER_MODE
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.HTTP_LOG_LEVEL

class SetMobileDevPrefs(
    private val dtoDevInfo: DevInfoDto?
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        if (dtoDevInfo == null) {
            preferences[DEVELOPER_MODE] = false
            preferences[HTTP_LOG_LEVEL] = HttpLogLevel.NONE.name
        } else {
            // Developer mode stays on only while it is enabled and not yet expired: with expireTs
            // 1000, a current time of 1000 keeps it on and 1001 turns it off.
            preferences[DEVELOPER_MODE] = dtoDevInfo.devModeEnabled &&
                    System.currentTimeMillis() <= dtoDevInfo.expireTs
            preferences[HTTP_LOG_LEVEL] = dtoDevInfo.httpLogLevel.toString()
        }
    }
}
