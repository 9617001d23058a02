package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys

/**
 * A null token is passed straight through to the push-token key.
 */
internal suspend fun DevicePrefsRepo.setPushToken(token: String?) {
    devicePreferenceDataSource.setValue(Keys.PUSH_TOKEN, token)
}
