/*
 * Saves the latest error's time in milliseconds, message and stack trace to device preferences
 * when invoked.
 */
package org.valnoria.gliv.model.repository

public class SetLastErrorPrefsAction(
    private val repo: DevicePrefsRepo,
    private val currentTimeMillis: Long,
    private val message: String,
    private val stackTrace: String,
) {

    public suspend operator fun invoke() {
        repo.devicePreferenceDataSource.setLastErrorPrefs(currentTimeMillis, message, stackTrace)
    }
}
