/*
 * Copies three remote config values, the discover and feed switches and a minimum Android version,
 * into a MutablePreferences edit.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.ENABLE_DISCOVER
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.ENABLE_FEED
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys.MIN_ANDROID_VERSION

class SetRemoteConfigPrefs(
    private val enableDiscover: Boolean,
    private val enableFeedPrefs: Boolean,
    private val minAndroidVersion: Int
) {

    /**
     * Each call overwrites all three keys together, so values from an earlier config do not remain
     * next to newer ones.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[ENABLE_DISCOVER] = enableDiscover
        preferences[ENABLE_FEED] = enableFeedPrefs
        preferences[MIN_ANDROID_VERSION] = minAndroidVersion
    }
}
