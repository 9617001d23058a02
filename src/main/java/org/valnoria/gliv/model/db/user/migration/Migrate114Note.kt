/*
 * Moves the schema from 113 to 114 by adding a nullable targetDate column to Note, stored as TEXT.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate114Note : Migration(113, 114) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Note
         */
        db.execSQL("ALTER TABLE `Note` ADD `targetDate` TEXT")
    }
}
