/*
 * Moves the schema from 100 to 101 by adding four nullable columns to Event, and existing rows get
 * NULL in each of them.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate101Event : Migration(100, 101) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Event
         */
        db.execSQL("ALTER TABLE `Event` ADD `address` TEXT")
        db.execSQL("ALTER TABLE `Event` ADD `latitude` REAL")
        db.execSQL("ALTER TABLE `Event` ADD `longitude` REAL")
        db.execSQL("ALTER TABLE `Event` ADD `reminder` INTEGER")
    }
}
