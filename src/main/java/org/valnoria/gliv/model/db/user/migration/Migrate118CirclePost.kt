/*
 * Adds a required archived flag to CirclePost; the 0 default fills existing rows, as SQLite
 * requires for added NOT NULL columns.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate118CirclePost : Migration(117, 118) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `CirclePost` ADD `archived` INTEGER NOT NULL DEFAULT (0)")
    }
}
