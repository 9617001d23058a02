package org.valnoria.gliv.model.repository

public class SetMobileDevPrefsAction(
    private val repo: DevicePrefsRepo,
) {

    /**
     * Takes no arguments; what gets stored depends entirely on the data source.
     */
    public suspend operator fun invoke() {
        // Reads the MobileDev info (if the app is installed) and stores it in the device preferences
        repo.devicePreferenceDataSource.setMobileDevPrefs()
    }
}
