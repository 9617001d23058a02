/*
 * Saves whether preview is enabled as a boolean device preference under its own key.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys

internal suspend fun DevicePrefsRepo.setPreviewEnable(value: Boolean) {
    devicePreferenceDataSource.setValue(Keys.PREVIEW_ENABLED, value)
}
