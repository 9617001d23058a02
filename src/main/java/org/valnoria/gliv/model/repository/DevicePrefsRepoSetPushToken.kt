package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys

/**
 * A null token is stored as an empty push token.
 */
internal suspend fun DevicePrefsRepo.setPushToken(token: String?) {
    devicePreferenceDataSource.setValue(Keys.PUSH_TOKEN, token.orEmpty())
}
