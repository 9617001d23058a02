/*
 * Saves whether onboarding is complete as a boolean value in the device preference data source.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource.Keys

internal suspend fun DevicePrefsRepo.setOnBoardingComplete(value: Boolean) {
    devicePreferenceDataSource.setValue(Keys.ON_BOARDING_COMPLETE, value)
}
