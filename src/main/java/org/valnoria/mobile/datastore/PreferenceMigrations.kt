package org.valnoria.mobile.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Brings preferences stored at an older version up to [currentVersion]: each migration from the stored version up
 * runs in order of its from version, then the new version is stored with the data. Data without a version is at 0.
 */
class PreferenceMigrations(
    private val currentVersion: Int,
    private val migrations: List<PreferenceMigration>,
) : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        (currentData[VERSION_KEY] ?: 0) < currentVersion

    override suspend fun migrate(currentData: Preferences): Preferences {
        val storedVersion = currentData[VERSION_KEY] ?: 0
        val migrated = migrations
            .filter { it.from in storedVersion until currentVersion }
            .sortedBy { it.from }
            .fold(currentData) { data, migration -> migration.migrate(data) }
        return migrated.toMutablePreferences().apply { this[VERSION_KEY] = currentVersion }.toPreferences()
    }

    override suspend fun cleanUp() = Unit

    companion object {
        private val VERSION_KEY = intPreferencesKey("PREFERENCE_MIGRATIONS_VERSION")

        /**
         * Moves [keysToMigrate] of the shared preferences file [sharedPreferencesName] into the data store through
         * [migrate]; the moved keys are then removed from the file.
         */
        fun sharedPreferenceMigration(
            context: Context,
            sharedPreferencesName: String,
            keysToMigrate: Set<String>,
            migrate: suspend (SharedPreferencesView, Preferences) -> Preferences,
        ): DataMigration<Preferences> = SharedPreferencesMigration(
            context = context,
            sharedPreferencesName = sharedPreferencesName,
            keysToMigrate = keysToMigrate,
            migrate = migrate,
        )
    }
}
