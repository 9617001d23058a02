/*
 * Moves the schema from 111 to 112 by dropping Answer. Without IF EXISTS, the migration fails if
 * that table is missing.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate112Answer : Migration(111, 112) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * Answer
         */
        db.execSQL("DROP TABLE `Answer`")
    }
}
