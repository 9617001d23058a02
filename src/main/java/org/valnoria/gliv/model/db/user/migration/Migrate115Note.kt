/*
 * Moves the schema from 114 to 115 by adding a nullable noteDate column to Note, stored as TEXT.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate115Note : Migration(114, 115) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Note
         */
        db.execSQL("ALTER TABLE `Note` ADD `noteDate` TEXT")
    }
}
