/*
 * Remembers the circle id given at construction as the last circle viewed, writing it under that
 * preference key when invoked.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.datastore.DevicePreferenceDataSource

public class SetLastCircleViewedAction(
    private val repo: DevicePrefsRepo,
    private val circleId: String,
) {

    public suspend operator fun invoke() {
        repo.devicePreferenceDataSource.setValue(DevicePreferenceDataSource.Keys.LAST_CIRCLE_VIEWED, circleId)
    }
}
