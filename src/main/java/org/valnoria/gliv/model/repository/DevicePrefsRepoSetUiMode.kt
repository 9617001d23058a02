/*
 * Saves the UI mode as its toString() text, so any reader must parse that same string form.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys

internal suspend fun DevicePrefsRepo.setUiMode(uiMode: UIMode) {
    devicePreferenceDataSource.setValue(Keys.UI_MODE, uiMode.toString())
}
