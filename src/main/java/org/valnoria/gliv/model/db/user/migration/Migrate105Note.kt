/*
 * Moves the schema from 104 to 105 by adding a nullable completed column to Note, stored as TEXT.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate105Note : Migration(104, 105) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Note
         */
        db.execSQL("ALTER TABLE `Note` ADD `completed` TEXT")
    }
}
