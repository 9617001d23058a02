/*
 * Saves the URL given at construction as the last URL in device preferences when invoked.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource

public class SetLastUrlAction(
    private val repo: DevicePrefsRepo,
    private val url: String,
) {

    public suspend operator fun invoke() {
        repo.devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.LAST_URL, url)
    }
}
