/*
 * Moves the schema from 107 to 108 by adding isNew to NoteItem. A NOT NULL column needs the
 * default, which gives every existing row 0.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate108NoteItem : Migration(107, 108) {
    override fun migrate(db: SupportSQLiteDatabase) {
        /**
         * NoteItem
         */
        db.execSQL("ALTER TABLE `NoteItem` ADD `isNew` INTEGER NOT NULL DEFAULT (0)".trimIndent())
    }
}
