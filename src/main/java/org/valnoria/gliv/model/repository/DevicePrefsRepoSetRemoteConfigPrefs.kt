/*
 * Forwards the three remote config values to the data source in one call, keeping their order.
 */
package org.valnoria.gliv.model.repository

internal suspend fun DevicePrefsRepo.setRemoteConfigPrefs(
    enableDiscover: Boolean,
    enableFeedPrefs: Boolean,
    minAndroidVersion: Int,
) {
    devicePreferenceDataSource.setRemoteConfigPrefs(
        enableDiscover,
        enableFeedPrefs,
        minAndroidVersion
    )
}
