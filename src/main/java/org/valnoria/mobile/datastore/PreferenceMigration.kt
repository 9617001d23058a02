package org.valnoria.mobile.datastore

import androidx.datastore.preferences.core.Preferences

/**
 * One step of a versioned preferences migration: it upgrades data stored at version [from] to the next version.
 */
abstract class PreferenceMigration(val from: Int) {
    abstract fun migrate(currentData: Preferences): Preferences
}
