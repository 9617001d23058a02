/*
 * Clears the fresh-install flag by writing false to device preferences; calling it again stores
 * the same value.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource

public class SetIsFreshInstallAction(
    private val repo: DevicePrefsRepo,
) {

    public suspend operator fun invoke() {
        repo.devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.IS_FRESH_INSTALL, false)
    }
}
