/*
 * Lazily opens one encrypted preferences DataStore per delegate instance the first time the
 * property is read from any Context, then returns that same store on every later read. On open,
 * VersionMigration compares the stored version number with version() and rewrites it when they
 * differ.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Like preferencesDataStore(), one DataStore per delegate for the life of the process, but its file
 * (named after the property) is stored encrypted through EncryptedFileStorage. The version is kept
 * in the data under [VERSION_KEY].
 */
internal class EncryptedPreferenceDataStoreSingletonDelegate(
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val version: () -> Int,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Guards creation so two threads reading the property at once do not open two stores on the
     * same file.
     */
    private val lock = Any()

    /**
     * Volatile so the unlocked fast path sees a fully built store.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The second check inside the lock catches a store created while this thread waited.
        return instance ?: synchronized(lock) {
            instance ?: run {
                // The application context is used so the store keeps no reference to the calling
                // context.
                val applicationContext = thisRef.applicationContext
                PreferenceDataStoreFactory.create(
                    storage = EncryptedFileStorage(applicationContext) {
                        // A property named settings maps to settings.preferences_pb.
                        applicationContext.dataStoreFile("${property.name}.preferences_pb")
                    },
                    corruptionHandler = corruptionHandler,
                    migrations = listOf(VersionMigration(version)),
                    scope = scope,
                ).also { instance = it }
            }
        }
    }

    private class VersionMigration(private val version: () -> Int) : DataMigration<Preferences> {
        /**
         * A missing key reads as null, which differs from any Int, so a new file always migrates.
         * Stored 2 with version() 3 gives true.
         */
        override suspend fun shouldMigrate(currentData: Preferences): Boolean = currentData[VERSION_KEY] != version()

        /**
         * Only the version entry changes; all other entries are kept as they are.
         */
        override suspend fun migrate(currentData: Preferences): Preferences =
            currentData.toMutablePreferences().apply { this[VERSION_KEY] = version() }.toPreferences()

        override suspend fun cleanUp() = Unit
    }

    companion object {
        val VERSION_KEY = intPreferencesKey("DATASTORE_VERSION")
    }
}
