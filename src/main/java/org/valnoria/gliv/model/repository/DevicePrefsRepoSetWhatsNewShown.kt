/*
 * Writes the boolean false under the WHATS_NEW_SHOWN key through the device preference data
 * source.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource

suspend fun DevicePrefsRepo.setWhatsNewShown() = devicePreferenceDataSource.setValue(
    key = DevicePreferenceDataSource.Keys.WHATS_NEW_SHOWN,
    value = false
)
