/*
 * Builds the DataStore migration list for the OAuth preferences from a Context. The list holds an
 * import of the listed keys from the OauthConfig shared preferences, followed by versioned
 * migrations. DataStore applies migrations in list order, so the imported values are already
 * present when the versioned steps run.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldsaccount.okta.prefs.migration.OauthPrefsMigration2
import org.valnoria.ldsaccount.okta.prefs.migration.OauthSharedPreferencesMigration
import org.valnoria.mobile.datastore.PreferenceMigrations

internal class OauthPrefsMigrations(private val impl: OauthPrefsImpl) :
    (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return buildList {
            // Moves the old OauthConfig shared preferences into the data store
            add(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    sharedPreferencesName = "OauthConfig",
                    keysToMigrate = OauthSharedPreferencesMigration.KEYS,
                ) { sharedPreferences, currentData ->
                    oauthPrefsDataStoreMigration(sharedPreferences, currentData)
                }
            )
            // Only OauthPrefsMigration2 is registered. The target version is read from
            // impl.version each time the list is built.
            add(
                PreferenceMigrations(
                    currentVersion = impl.version,
                    migrations = listOf(
                        OauthPrefsMigration2(),
                    ),
                )
            )
        }
    }
}
