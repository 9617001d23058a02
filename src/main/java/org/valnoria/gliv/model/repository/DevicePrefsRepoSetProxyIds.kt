/*
 * Writes the four proxy identity strings to device preferences, one key per value, through four
 * separate setValue calls.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys

internal suspend fun DevicePrefsRepo.setProxyIds(
    individualId: String,
    accountId: String,
    accountName: String,
    accountCalling: String
) {
    // The writes run one after another; if a later one throws, the earlier ones are not undone
    // here.
    devicePreferenceDataSource.setValue(Keys.PROXY_INDIVIDUAL_ID, individualId)
    devicePreferenceDataSource.setValue(Keys.PROXY_ACCOUNT_ID, accountId)
    devicePreferenceDataSource.setValue(Keys.PROXY_ACCOUNT_NAME, accountName)
    devicePreferenceDataSource.setValue(Keys.PROXY_ACCOUNT_CALLING, accountCalling)
}
