/*
 * Repeats the 124 steps for version 125: any Tag view gives way to a Tag table and NoteTag is
 * dropped, all in one transaction.
 */
package org.valnoria.gliv.model.db.user.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrate125NoteTag : Migration(124, 125) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.beginTransaction()
        try {
            // The IF EXISTS and IF NOT EXISTS forms, plus the swallowed Tag errors, let this pass
            // when the schema is already in that state.
            try {
                db.execSQL("DROP VIEW IF EXISTS `Tag`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            } catch (e: Exception) {}
            db.execSQL("DROP TABLE IF EXISTS `NoteTag`")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
