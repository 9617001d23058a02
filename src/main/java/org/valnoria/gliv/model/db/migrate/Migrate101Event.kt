/*
 * Adds nullable address, latitude, longitude and reminder columns to Event during the upgrade from
 * version 100 to 101.
 */
package org.valnoria.gliv.model.db.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate101Event : Migration(100, 101) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No default is given, so existing rows hold NULL in each added column.
        db.execSQL("ALTER TABLE `Event` ADD `address` TEXT")
        db.execSQL("ALTER TABLE `Event` ADD `latitude` REAL")
        db.execSQL("ALTER TABLE `Event` ADD `longitude` REAL")
        db.execSQL("ALTER TABLE `Event` ADD `reminder` INTEGER")
    }
}
