/*
 * Hands the recent-locations list straight to the data source, which decides how it is stored.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.ux.event.location.RecentLocation

internal suspend fun DevicePrefsRepo.setRecentLocations(recentLocations: List<RecentLocation>) {
    devicePreferenceDataSource.setRecentLocations(recentLocations)
}
