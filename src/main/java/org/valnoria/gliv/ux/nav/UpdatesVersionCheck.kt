/*
 * Reads the stored updates version before setting it to 1, so invalidateIfStale gets true only
 * when the old value was below 1, such as 0, and false on later runs.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.datastore.UserPreferenceDataSource

internal class UpdatesVersionCheck(private val model: NavViewModel) {
    suspend operator fun invoke() {
        val updatesVersion = model.userPrefs.updatesVersionFlow.first()
        val invalidate = updatesVersion < 1
        model.userPrefs.userPreferenceDataSource.setValue(
            UserPreferenceDataSource.Keys.UPDATES_VERSION,
            1,
            false
        )
        model.updateApi.invalidateIfStale(invalidate)
    }
}
