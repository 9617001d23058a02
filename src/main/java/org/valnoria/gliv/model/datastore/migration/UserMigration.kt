/*
 * Copies legacy user settings, stored as key/value rows in the user database's datum table, into
 * DataStore Preferences. DataStore first calls shouldMigrate, which allows the run only when rows
 * exist. migrate then maps each known row key to a typed preference. cleanUp deletes the rows once
 * the new data is written, so later checks see zero rows and the step does not run again.
 */
package org.valnoria.gliv.model.datastore.migration

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

import co.touchlab.kermit.Logger

import org.valnoria.gliv.model.datastore.UserPreferenceDataSource
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.mobile.log.CrashLogException

class UserMigration(
    private val dbManager: UserDatabaseWrapper
) : DataMigration<Preferences> {
    override suspend fun migrate(currentData: Preferences): Preferences {
        // Starts from the current preferences, so values not found in the table are kept; a row
        // overwrites any preference with the same target key.
        val prefsBuilder = currentData.toMutablePreferences()

        with (dbManager.database.datumDao()) {
            // Rows are applied in the order findAll returns them, so if a key appears twice the
            // later row wins.
            findAll().forEach {
                Logger.d { "Migrating ${it.key} = ${it.value}" }
                when (it.key) {
                    "noteLocationFlag" -> {
                        // The stored flag is inverted: "true" gives false. Because
                        // String.toBoolean is true only for "true" in any letter case, values such
                        // as "false", "1" or "" all give true here.
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_NOTE_LOCATION] = !it.value.toBoolean()
                    }
                    "lastUnitRequest" -> {
                        // Request markers and the today range are copied as raw strings without
                        // parsing.
                        prefsBuilder[UserPreferenceDataSource.Keys.LAST_UNIT_REQUEST] = it.value
                    }
                    "lastAnnouncementRequest" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.LAST_ANNOUNCEMENT_REQUEST] = it.value
                    }
                    "lastUpdatesRequest" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.LAST_UPDATE_REQUEST] = it.value
                    }
                    "discover.filterAllContent" -> {
                        // toBoolean gives true for "true" or "TRUE" and false for anything else,
                        // including "1"; the same holds for each filter key below.
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_ALL_CONTENT] = it.value.toBoolean()
                    }
                    "discover.filterPhysical" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_PHYSICAL] = it.value.toBoolean()
                    }
                    "discover.filterSocial" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_SOCIAL] = it.value.toBoolean()
                    }
                    "discover.filterSpiritual" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_SPIRITUAL] = it.value.toBoolean()
                    }
                    "discover.filterIntellectual" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_INTELLECTUAL] = it.value.toBoolean()
                    }
                    "discover.filterActivityIdeas" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_ACTIVITY_IDEAS] = it.value.toBoolean()
                    }
                    "discover.filterGoalIdeas" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_GOAL_IDEAS] = it.value.toBoolean()
                    }
                    "discover.filterImages" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_IMAGES] = it.value.toBoolean()
                    }
                    "discover.filterVideos" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_VIDEOS] = it.value.toBoolean()
                    }
                    "discover.filterMusic" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_MUSIC] = it.value.toBoolean()
                    }
                    "discover.filterArticles" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_ARTICLES] = it.value.toBoolean()
                    }
                    "today.filterShowRange" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.TODAY_RANGE] = it.value
                    }
                    "today.filterShowCompleted" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_COMPLETED] = it.value.toBoolean()
                    }
                    "today.filterShowChildrenActivities" -> {
                        prefsBuilder[UserPreferenceDataSource.Keys.SHOW_CHILD_ACTIVITIES] = it.value.toBoolean()
                    }
                    else -> {
                        // An unknown key is logged with a crash-report exception but not thrown,
                        // so the migration still finishes, and cleanUp later deletes that row
                        // without keeping its value.
                        Logger.e(CrashLogException("UserMigration")) { "Unknown key ${it.key}" }
                    }
                }
            }
        }

        return prefsBuilder
    }

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // An empty table makes DataStore skip migrate for this step.
        return dbManager.database.datumDao().countAll() > 0
    }

    override suspend fun cleanUp() {
        // Emptying the table makes shouldMigrate return false from then on.
        dbManager.database.datumDao().deleteAll()
    }
}
