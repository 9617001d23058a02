/*
 * Adds a nullable type column to Note when upgrading from version 96 to 97, leaving existing rows
 * NULL.
 */
package org.valnoria.gliv.model.db.migrate

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate97Note : Migration(96, 97) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `Note` ADD `type` TEXT")
    }
}
